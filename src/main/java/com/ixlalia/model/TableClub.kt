/*
 * Holds a club's two ids, logo URL, full and short names and three-letter code.
 */
package com.ixlalia.model

data class TableClub(
    val dflDatalibraryClubId: String,
    val id: String,
    val logoUrl: String,
    val nameFull: String,
    val nameShort: String,
    val threeLetterCode: String
) : BaseModel()

/*
 * Holds a club's data-library ID, optional logo URL, name, display colors and three-letter code as
 * immutable values.
 */
package com.ixlalia.model.person

import com.ixlalia.model.BaseModel

data class PersonClub(
    val dflDatalibraryClubId: String,
    val logoUrl: String?,
    val name: String,
    val primaryColor: String,
    val primaryTextColor: String,
    val threeLetterCode: String,
) : BaseModel()

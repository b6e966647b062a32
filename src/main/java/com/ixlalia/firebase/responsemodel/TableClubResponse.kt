/*
 * Immutable club record: two string ids, a logo URL, full and short names, and a three-letter
 * code.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel

data class TableClubResponse(
    val dflDatalibraryClubId: String,
    val id: String,
    val logoUrl: String,
    val nameFull: String,
    val nameShort: String,
    val threeLetterCode: String
) : BaseResponseModel()

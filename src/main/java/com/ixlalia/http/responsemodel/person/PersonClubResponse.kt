/*
 * Immutable data class holding a person's club details on top of BaseResponseModel; only logoUrl
 * may be null.
 */
package com.ixlalia.http.responsemodel.person

import com.ixlalia.BaseResponseModel

data class PersonClubResponse(
    val dflDatalibraryClubId: String,
    val logoUrl: String?,
    val name: String,
    val primaryColor: String,
    val primaryTextColor: String,
    val threeLetterCode: String
) : BaseResponseModel()

/*
 * Response model for one club, holding its ids, names, three-letter code, colour values, logo and
 * box office URLs, and an optional nested feed and profile. Only clubId, feed and profile may be
 * null.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.BaseResponseModel

data class ClubResponse(
    val clubId: String?,
    val dflDatalibraryClubId: String,
    val nameFull: String,
    val nameShort: String,
    val threeLetterCode: String,
    val gradientEndColor: String,
    val gradientStartColor: String,
    val textColor: String,
    val logoUrl: String,
    val boxOfficeUrl: String,
    val feed: ClubFeedResponse?,
    val profile: ClubProfileResponse?
) : BaseResponseModel()

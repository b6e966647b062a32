/*
 * Describes a club with its names, code, colour strings, logo and box-office URLs, plus an
 * optional feed and profile.
 */
package com.ixlalia.model.club

import com.ixlalia.model.BaseModel

data class Club(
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
    val feed: ClubFeed?,
    val profile: ClubProfile?
) : BaseModel()

/*
 * Immutable season record with two string ids, a name, and a nullable first matchday start.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel
import java.util.Date

data class SeasonResponse(
    val dflDatalibrarySeasonId: String,
    val seasonId: String,
    val name: String,
    val firstMatchdayStart: Date?
) : BaseResponseModel()

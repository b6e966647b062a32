/*
 * Immutable record identifying one matchday by two string ids and its number.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel

data class MatchDayResponse(
    val dflDatalibraryMatchdayId: String,
    val matchdayId: String,
    val matchdayNumber: Int
) : BaseResponseModel()

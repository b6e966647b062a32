/*
 * Holds the home and away clubs of a match as non-null response fields.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel
import com.ixlalia.http.responsemodel.club.ClubResponse

data class TeamsResponse(
    val home: ClubResponse,
    val away: ClubResponse
) : BaseResponseModel()

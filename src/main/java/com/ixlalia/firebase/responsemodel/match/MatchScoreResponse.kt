/*
 * Pairs the nullable per-side ScoreResponse values for home and away teams.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class MatchScoreResponse(
    val home: ScoreResponse?,
    val away: ScoreResponse?
) : BaseResponseModel()

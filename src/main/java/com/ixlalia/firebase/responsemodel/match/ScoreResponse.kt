/*
 * Holds one side's score as nullable halftime and live counts; MatchScoreResponse holds one for
 * each team.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class ScoreResponse(
    val halftime: Int?,
    val live: Int?
) : BaseResponseModel()

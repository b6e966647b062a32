/*
 * Records an earlier fixture between two teams by ids, leg, planned kickoff and Score; because
 * every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel
import java.util.Date

data class PastMatchUpResponse(
    val competitionId: String = "",
    val seasonId: String = "",
    val homeTeamId: String = "",
    val awayTeamId: String = "",
    val leg: String = "",
    val matchId: String = "",
    val plannedKickOff: Date? = null,
    val score: Score = Score(),
) : BaseResponseModel()

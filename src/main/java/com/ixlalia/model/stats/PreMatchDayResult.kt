/*
 * Holds one match's clubs, kick-off, result and score, each null by default; only the two ids
 * default to empty strings.
 */
package com.ixlalia.model.stats

import com.ixlalia.model.BaseModel

data class PreMatchDayResult(
    val awayTeam: PreMatchDayClub? = null,
    val homeTeam: PreMatchDayClub? = null,
    val matchDayId: String = "",
    val matchId: String = "",
    val plannedKickOff: String? = null,
    val result: MatchResult? = null,
    val score: PreMatchDayResultScore? = null
) : BaseModel()

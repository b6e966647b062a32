package com.ixlalia.match.stats

/**
 * Receives the match day id and match id of a tapped result.
 */
interface TeamFormMatchListener {
    fun onClick(matchDayId: String, matchId: String)
}

package com.ixlalia.match.stats

import com.ixlalia.model.stats.LiveMatchStats
import com.ixlalia.model.stats.PreMatchStats

/** What the stats tab shows: the pre-match stats before kick-off, the live match facts after. */
data class MatchStatsViewState(
    val isPreMatch: Boolean,
    val preMatch: PreMatchStats = PreMatchStats(),
    val liveMatch: LiveMatchStats = LiveMatchStats()
) {
    val showPreMatchStats: Boolean get() = isPreMatch
    val preMatchStats: PreMatchStats get() = preMatch
    val liveMatchStats: LiveMatchStats get() = liveMatch
}

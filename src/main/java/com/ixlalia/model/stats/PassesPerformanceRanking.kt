package com.ixlalia.model.stats

/**
 * Wraps the Passes performance ranking stats
 * @property [home] The home team [PassEfficiencyPlayerRanking] list if available
 * @property [away] The away team [PassEfficiencyPlayerRanking] list if available
 * @constructor Builds [PassesPerformanceRanking] instances
 */
data class PassesPerformanceRanking(
    val home: List<PassEfficiencyPlayerRanking>? = null,
    val away: List<PassEfficiencyPlayerRanking>? = null,
)

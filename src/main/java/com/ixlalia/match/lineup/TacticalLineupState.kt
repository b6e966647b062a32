/*
 * Immutable snapshot of tactical lineup screen state: selected configs, average-position toggle
 * and loading flag, active filters, and an optional error.
 */
package com.ixlalia.match.lineup

data class TacticalLineupState(
    val configs: Set<Config>,
    val averagePositionsSelected: Boolean,
    val averagePositionsLoading: Boolean,
    val activeAveragePositionFilters: Map<String, Int>,
    val error: Throwable?
)

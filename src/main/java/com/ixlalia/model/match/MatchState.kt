/*
 * Lists a match's states, from BEFORE through halves, extra time and penalties to FINAL.
 */
package com.ixlalia.model.match

/**
 * Enum for MatchState
 */
enum class MatchState {
    BEFORE,
    GOING_LIVE,
    FIRST_HALF,
    HALFTIME,
    SECOND_HALF,
    PRE_EXTRA,
    FIRST_HALF_EXTRA,
    HALFTIME_EXTRA,
    SECOND_HALF_EXTRA,
    PRE_PENALTY,
    PENALTY,
    FINAL
}

/*
 * Maps each Match from the source to exactly one PositionalTrendsState, which carries the match
 * minute, whether the last-10-minutes view is shown and whether the match counts as live.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts a Match object into a PositionalTrendsState object.
 */
class LineupViewModelSpecialInlinedMapClosure(
    private val source: Flow<Match>,
) : Flow<PositionalTrendsState> {
    override suspend fun collect(collector: FlowCollector<PositionalTrendsState>) {
        // A null minute counts as 0, so the flag is false; minute 10 gives false and 11 gives
        // true. Any state other than FINAL or BEFORE counts as live.
        source.collect { match ->
            val state = PositionalTrendsState(
                playTime = match.minute,
                last10MinutesVisible = (match.minute?.minute ?: 0) >= 11,
                matchIsLive = match.state != MatchState.FINAL && match.state != MatchState.BEFORE,
            )
            collector.emit(state)
        }
    }
}

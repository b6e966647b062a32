/*
 * Narrows a stream of lineup results to one side. Each source Result gives exactly one emission:
 * the home or away Lineup, chosen by the home flag, or null when the Result is an error, so errors
 * reach collectors as null rather than being dropped.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.model.lineup.Lineup
import com.ixlalia.model.lineup.Lineups
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Chooses between home and away lineups.
 */
class HomeOrAwayLineupFlow(
    private val source: Flow<Result<Lineups>>,
    private val home: Boolean,
) : Flow<Lineup?> {
    override suspend fun collect(collector: FlowCollector<Lineup?>) {
        source.collect { result ->
            val lineup = when (result) {
                is Result.Success -> result.data.let { if (home) it.home else it.away }
                is Result.Error -> null
            }
            collector.emit(lineup)
        }
    }
}

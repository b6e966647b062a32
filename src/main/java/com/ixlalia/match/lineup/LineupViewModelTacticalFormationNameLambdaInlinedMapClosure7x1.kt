/*
 * Picks one side's lineup out of each lineup result, with the home flag, fixed at construction,
 * choosing home or away for every emission.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.model.lineup.Lineup
import com.ixlalia.model.lineup.Lineups
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelTacticalFormationNameLambdaInlinedMapClosure7x1(
    private val source: Flow<Result<Lineups>>,
    private val home: Boolean
) : Flow<Lineup?> {

    override suspend fun collect(collector: FlowCollector<Lineup?>) {
        // An error result emits null rather than ending the flow, so collectors keep receiving
        // later results.
        source.collect { value ->
            collector.emit(when(value) {
                is Result.Success -> if (home) value.data.home else value.data.away
                is Result.Error -> null
            })
        }
    }
}

/*
 * Forwards the view model's lineups flow, narrowed by HomeOrAwayLineupFlow to the home lineup when
 * the Boolean is true and to the away lineup otherwise, with null for error results.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.Lineup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LineupViewModelSpecialInlinedFlatMapLatestClosure2(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Lineup?>, Boolean) -> Unit {
    override suspend fun invoke(it: FlowCollector<Lineup?>, trendsTabSelected: Boolean) {
        val homeAwayLineupFlow = HomeOrAwayLineupFlow(model.lineupsFlow, trendsTabSelected)
        it.emitAll(homeAwayLineupFlow)
    }
}

/*
 * Wraps the view model's lineups flow and the Boolean argument in
 * LineupViewModelTacticalFormationNameLambdaInlinedMapClosure7x1, then forwards each Lineup? it
 * emits to the collector until that flow completes.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.Lineup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LineupViewModelSpecialInlinedFlatMapLatestClosure3(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Lineup?>, Boolean) -> Unit {
    override suspend fun invoke(it: FlowCollector<Lineup?>, trendsTabSelected: Boolean) {
        val formationNameFlow = LineupViewModelTacticalFormationNameLambdaInlinedMapClosure7x1(model.lineupsFlow, trendsTabSelected)
        it.emitAll(formationNameFlow)
    }
}

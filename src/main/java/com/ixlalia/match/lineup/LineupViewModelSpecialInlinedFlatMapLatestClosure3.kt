package com.ixlalia.match.lineup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LineupViewModelSpecialInlinedFlatMapLatestClosure3(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(it: FlowCollector<Any?>, trendsTabSelected: Boolean) {
        val formationNameFlow = LineupViewModelTacticalFormationNameLambdaInlinedMapClosure7x1(model.lineupsFlow, trendsTabSelected)
        it.emitAll(formationNameFlow)
    }
}

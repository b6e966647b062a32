package com.ixlalia.match.lineup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LineupViewModelSpecialInlinedFlatMapLatestClosure2(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(it: FlowCollector<Any?>, trendsTabSelected: Boolean) {
        val homeAwayLineupFlow = HomeOrAwayLineupFlow(model.lineupsFlow, trendsTabSelected)
        it.emitAll(homeAwayLineupFlow)
    }
}

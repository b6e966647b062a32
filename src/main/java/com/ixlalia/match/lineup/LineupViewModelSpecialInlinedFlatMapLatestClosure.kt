package com.ixlalia.match.lineup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LineupViewModelSpecialInlinedFlatMapLatestClosure(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(it: FlowCollector<Any?>, trendsTabSelected: Boolean) {
        val lineupCellsFlow = model.lineupCellsUseCase.execute(
            competitionId = model.matchViewModel.competitionId,
            seasonId = model.matchViewModel.seasonId,
            matchDayId = model.matchViewModel.matchDayId,
            matchId = model.matchViewModel.matchId,
            captainsOnly = trendsTabSelected,
        )
        it.emitAll(lineupCellsFlow)
    }
}

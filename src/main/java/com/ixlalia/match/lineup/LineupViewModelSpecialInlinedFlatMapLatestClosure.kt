/*
 * Starts the lineup cells request for the match given by the view model's competition, season,
 * match day and match IDs, and forwards every Result it emits to the collector.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LineupViewModelSpecialInlinedFlatMapLatestClosure(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Result<List<LineupCell>>>, Boolean) -> Unit {
    override suspend fun invoke(it: FlowCollector<Result<List<LineupCell>>>, trendsTabSelected: Boolean) {
        // The Boolean argument is passed as forHomeClub, so true requests the home club's cells
        // and false the away club's.
        val lineupCellsFlow = model.lineupCellsUseCase.execute(
            competitionId = model.matchViewModel.competitionId,
            seasonId = model.matchViewModel.seasonId,
            matchDayId = model.matchViewModel.matchDayId,
            matchId = model.matchViewModel.matchId,
            forHomeClub = trendsTabSelected,
        )
        it.emitAll(lineupCellsFlow)
    }
}

/*
 * Builds the tactical lineup state stream for one club from a Triple. The first Boolean picks the
 * club, the second chooses average player positions over tactical positions, and the third
 * supplies the trend scope and the map used by the average-position mapping. The chosen use case
 * flow is wrapped in a mapping flow that yields TacticalLineupState, and all of its emissions are
 * forwarded.
 */
package com.ixlalia.match.lineup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class LineupViewModelSpecialInlinedFlatMapLatestClosure4(
    private val model: LineupViewModel,
) : suspend (FlowCollector<TacticalLineupState>, Triple<Boolean, Boolean, Pair<PositionalTrend, Map<String, Int>>>) -> Unit {
    override suspend fun invoke(it: FlowCollector<TacticalLineupState>, pair: Triple<Boolean, Boolean, Pair<PositionalTrend, Map<String, Int>>>) {
        // Example: (true, true, (trend, map)) requests the home club's average positions with
        // scope trend.path, while (false, false, …) requests the away club's tactical positions
        // and ignores the third element.
        val lineupFlow = if (pair.second) {
            val averagePlayerPositions = model.getAveragePlayerPositionsUseCase.execute(
                competitionId = model.matchViewModel.competitionId,
                seasonId = model.matchViewModel.seasonId,
                matchDayId = model.matchViewModel.matchDayId,
                matchId = model.matchViewModel.matchId,
                scope = pair.third.first.path,
                forHomeClub = pair.first,
            )
            LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x1(
                averagePlayerPositions,
                pair.third.second,
            ).onStart {
                /**
                 * Emits a temporary loading state first.
                 */
                if (model.averagePositionsSelected != pair.second) {
                    // This branch runs only when pair.second is true, so the loading state is
                    // emitted only while the view model does not already record average positions
                    // as selected, and it comes before any mapped value.
                    emit(
                        TacticalLineupState(
                            configs = model.configs,
                            averagePositionsSelected = true,
                            averagePositionsLoading = true,
                            activeAveragePositionFilters = model.activeAveragePositionFilters,
                            error = null,
                        ),
                    )
                }
            }
        } else {
            val tacticalPlayerPositionsFlow = model.tacticalPlayerPositionsUseCase.execute(
                competitionId = model.matchViewModel.competitionId,
                seasonId = model.matchViewModel.seasonId,
                matchDayId = model.matchViewModel.matchDayId,
                matchId = model.matchViewModel.matchId,
                forHomeClub = pair.first,
            )
            LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x2(
                tacticalPlayerPositionsFlow,
                model,
            )
        }
        // emitAll suspends until the chosen flow completes, passing on each of its values in
        // order.
        it.emitAll(lineupFlow)
    }
}

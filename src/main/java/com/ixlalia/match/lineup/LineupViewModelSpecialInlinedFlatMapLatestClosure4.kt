package com.ixlalia.match.lineup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class LineupViewModelSpecialInlinedFlatMapLatestClosure4(
    private val model: LineupViewModel,
) : suspend (FlowCollector<Any?>, Triple<Boolean, Boolean, Pair<PositionalTrend, Map<PlayerPosition, Position?>>>) -> Unit {
    override suspend fun invoke(it: FlowCollector<Any?>, pair: Triple<Boolean, Boolean, Pair<PositionalTrend, Map<PlayerPosition, Position?>>>) {
        val lineupFlow = if (pair.second) {
            val averagePlayerPositions = model.averagePlayerPositionsUseCase.execute(
                competitionId = model.matchViewModel.competitionId,
                seasonId = model.matchViewModel.seasonId,
                matchDayId = model.matchViewModel.matchDayId,
                matchId = model.matchViewModel.matchId,
                sideSlug = pair.third.first.path,
                homeSide = pair.first,
            )
            LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x1(
                averagePlayerPositions,
                pair.third.second,
            ).onStart {
                /**
                 * Emits a temporary loading state first.
                 */
                if (model.averagePositionsSelected != pair.second) {
                    emit(
                        TacticalLineupState(
                            footballFieldPositions = model.configs,
                            isAverage = true,
                            isLoading = true,
                            averagePositionFilters = model.activeAveragePositionFilters,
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
                homeSide = pair.first,
            )
            LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x2(
                tacticalPlayerPositionsFlow,
                model,
            )
        }
        it.emitAll(lineupFlow)
    }
}

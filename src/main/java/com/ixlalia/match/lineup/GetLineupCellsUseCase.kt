/*
 * Builds the display cells for one club's lineup in a match from three flows: the match's events,
 * the home or away lineup, and player skills for the competition and season. Once all three have
 * emitted, every new value from any of them rebuilds the list. The list has up to three sections
 * (starting eleven, bench, coaches), each made by the cell builders and separated by spacer cells.
 * A failed source result is thrown via getOrThrow and emitted as one Result.Error.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.match.GetMatchUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Suppress("SpreadOperator")
class GetLineupCellsUseCase(
    private val matchUseCase: GetMatchUseCase,
    private val lineupsUseCase: GetLineupsUseCase,
    private val allPlayersSkillsUseCase: GetAllPlayersSkillsUseCase
) {

    fun execute(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        forHomeClub: Boolean
    ): Flow<Result<List<LineupCell>>> {
        // getOrThrow makes a failed match result throw, so the catch at the end turns it into
        // Result.Error, after which the combined flow completes and stops updating.
        val matchEventsFlow = matchUseCase
            .execute(
                competitionId = competitionId,
                seasonId = seasonId,
                matchDayId = matchDayId,
                matchId = matchId)
            .map { it.getOrThrow().events }

        val lineupFlow = lineupsUseCase
            .execute(
                competitionId = competitionId,
                seasonId = seasonId,
                matchDayId = matchDayId,
                matchId = matchId)
            .map { if (forHomeClub) it.getOrThrow().home else it.getOrThrow().away }

        val playersSkillsFlow = allPlayersSkillsUseCase.execute(
            competitionId = competitionId,
            seasonId = seasonId)
            .map { it.getOrThrow() }

        return combine(lineupFlow, matchEventsFlow, playersSkillsFlow) { lineup, matchEvents, playersSkills ->
            val cells = mutableListOf<LineupCell>()

            cells += lineup
                ?.startingEleven
                ?.let { startingElevenCells(it, matchEvents, playersSkills) }
                ?.takeIf(List<*>::isNotEmpty)
                ?.let { it + LineupCell.SpacerCell }
                .orEmpty()

            cells += lineup
                ?.bench
                ?.let { benchCells(it, matchEvents, playersSkills) }
                ?.takeIf(List<*>::isNotEmpty)
                ?.let { if (cells.isEmpty()) listOf(LineupCell.SpacerCell) + it  else it }
                ?.let { it + LineupCell.SpacerCell }
                .orEmpty()

            cells += lineup
                ?.coaches
                ?.let { coachCells(it, matchEvents) }
                ?.takeIf(List<*>::isNotEmpty)
                ?.let { if (cells.isEmpty()) listOf(LineupCell.SpacerCell) + it else it }
                ?.let { it + LineupCell.SpacerCell }
                .orEmpty()

            Result.Success(cells)
        }
            .catch<Result<List<LineupCell>>> { emit(Result.Error(it)) }
    }
}

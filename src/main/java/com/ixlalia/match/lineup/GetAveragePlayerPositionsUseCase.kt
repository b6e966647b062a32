/*
 * Builds the set of player markers to draw at their average positions for one club in a match.
 * Three flows are combined: match data, that side's lineup, and the realtime average positions. A
 * new value from any of them recomputes the whole set using the latest of the other two. Each
 * player gets the club's colours and their own match events, and is then filtered by card,
 * substitution and lineup state. Any upstream error is emitted as a Result.Error.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.match.GetMatchUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetAveragePlayerPositionsUseCase(
    private val matchUseCase: GetMatchUseCase,
    private val lineupsUseCase: GetLineupsUseCase,
    private val realtimeDataProvider: RealtimeDataProvider
) {

    fun execute(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        scope: String,
        forHomeClub: Boolean
    ): Flow<Result<Set<Config>>> {
        // getOrThrow turns a failed Result into an exception, so the failure reaches the catch at
        // the end instead of passing through combine.
        val match = matchUseCase.execute(competitionId, seasonId, matchDayId, matchId).map { it.getOrThrow() }
        val lineup = lineupsUseCase.execute(competitionId, seasonId, matchDayId, matchId).map { result ->
            result.getOrThrow().run { if (forHomeClub) home else away }
        }
        val startingEleven = lineup.map { it?.startingEleven }
        val lineupPersons = LineupPersonsFlow(startingEleven)
        val positions = HomeAwayPlayersFlow(
            realtimeDataProvider.observeAveragePlayerPositions(competitionId, seasonId, matchDayId, matchId, scope),
            forHomeClub
        )

        // combine emits nothing until all three flows have emitted at least once.
        return combine(positions, match, lineupPersons) { playerOnPositions, match, lineupPersons ->
            val club = if (forHomeClub) match.teams.home else match.teams.away
            // A null positions map produces an empty set, not an error.
            playerOnPositions
                ?.asSequence()
                ?.map { (_, player) ->
                    val events = PlayerEvents.createFomMatchEvents(player.dflObjectId, match.events)
                    Config(
                        player.dflObjectId,
                        player.position,
                        Appearance.Average(
                            player.imageUrl,
                            player.shirtNumber,
                            club.gradientStartColor,
                            club.textColor,
                            events = events
                        )
                    )
                }
                ?.filter { config ->
                    // Player is in the starting eleven
                    val additionalPlayer = lineupPersons.any { it.dflDatalibraryObjectId == config.id }
                    // The cast holds because the map step above only builds Appearance.Average.
                    with(config.appearance as Appearance.Average) {
                        // A player is kept only with no red card and no sub-out, and only if they
                        // appear in lineupPersons or came on as a substitute. For example, a
                        // starter who was subbed out is dropped.
                        val starterReceivedHardCard = events.cards.red || events.substitutions.subOut
                        val reservePlayedMatch = events.substitutions.subIn
                        (!starterReceivedHardCard) && (additionalPlayer || reservePlayedMatch)
                    }
                }
                ?.toSet()
                .orEmpty()
                .let { Result.Success(it) }
        }
            .catch<Result<Set<Config>>> { emit(Result.Error(it)) }
    }
}

/*
 * Builds the set of position configurations for one club's starting eleven by combining three live
 * streams: lineups, match events and the season's player skills. combine recomputes the whole set
 * whenever any stream emits, once each stream has emitted at least once. A failed Result in any
 * stream throws through getOrThrow. The trailing catch turns that failure into a single empty set,
 * which also ends the flow.
 */
package com.ixlalia.match.lineup

import com.ixlalia.match.GetMatchUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetTacticalPlayerPositionsUseCase(
    private val getMatchUseCase: GetMatchUseCase,
    private val getLineupsUseCase: GetLineupsUseCase,
    private val getAllPlayersSkillsUseCase: GetAllPlayersSkillsUseCase
) {
    fun execute(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        forHomeClub: Boolean
    ): Flow<Set<Config>> = combine(
        getLineupsUseCase.execute(competitionId, seasonId, matchDayId, matchId)
            .map { result -> result.getOrThrow().run { if (forHomeClub) home else away } },
        getMatchUseCase.execute(competitionId, seasonId, matchDayId, matchId)
            .map { result -> result.getOrThrow().events },
        getAllPlayersSkillsUseCase.execute(competitionId, seasonId)
            .map { result -> result.getOrThrow() }
    ) { lineup, matchEvents, skills ->
        // Positions are only shown for tactical starting elevens
        if (lineup != null && lineup.startingEleven.isTactical) {
            // Players without a position are dropped, so requireNotNull below cannot fail. A
            // player's skill count is the size of their skills entry, or 0 when they have none.
            lineup
                .startingEleven
                .persons
                .asSequence()
                .filter { player -> player.position != null }
                .map { player ->
                    Config(
                        player.dflDatalibraryObjectId,
                        requireNotNull(player.position),
                        Appearance.Tactical(
                            player.imageUrl,
                            player.tacticalNameOrName,
                            PlayerEvents.createFomMatchEvents(
                                player.dflDatalibraryObjectId,
                                matchEvents
                            ),
                            skills[player.dflDatalibraryObjectId]?.size ?: 0
                        )
                    )
                }
                .toSet()
        } else {
            // Also reached when the chosen club has no lineup yet, or when its starting eleven is
            // not tactical.
            emptySet()
        }
    }.catch { emit(emptySet()) }
}

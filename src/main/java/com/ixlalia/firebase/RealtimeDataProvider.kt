package com.ixlalia.firebase

import com.ixlalia.Result
import com.ixlalia.firebase.responsemodel.match.PastMatchUpResponse
import com.ixlalia.model.AppConfiguration
import com.ixlalia.model.Table
import com.ixlalia.model.lineup.Lineups
import com.ixlalia.model.lineup.Scope
import com.ixlalia.model.match.Match
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.model.person.stats.PlayerStats
import com.ixlalia.model.stats.Contestant
import com.ixlalia.model.stats.FantasyPlayerRanking
import com.ixlalia.model.stats.LiveMatchStats
import com.ixlalia.model.stats.PreMatchDayResult

import kotlinx.coroutines.flow.Flow

/**
 * Contract for consuming App data from Firebase using [Flow]s.
 *
 * Every [Flow] from this [RealtimeDataProvider] should have a backing
 * [Result] implementation so we have a single consumer pattern.
 */
interface RealtimeDataProvider {

    /**
     * Emits one player's skills for a competition season, wrapped in Result like every stream
     * here.
     */
    fun getPlayerSkills(
        competitionId: String,
        seasonId: String,
        playerId: String,
    ): Flow<Result<List<PlayerSkill>>>

    /**
     * Holds the same data as getPlayerSkills, but for every player of the season, grouped under
     * String keys in one map.
     */
    fun getAllPlayersSkills(
        competitionId: String,
        seasonId: String,
    ): Flow<Result<Map<String, List<PlayerSkill>>>>

    /**
     * A match is located by four ids together: competition, season, match day and match.
     */
    fun getMatchStats(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
    ): Flow<Result<LiveMatchStats>>

    /**
     * Subscribes to a real-time [Table] stream from Firebase
     * @param competitionId Used to retrieve the table belonging to that competition.
     */

    fun tableItem(competitionId: String): Flow<Result<Table>>

    /**
     * Subscribes to a real-time [Match] stream from Firebase
     */

    fun matchById(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<Match>>

    /**
     * Subscribes to a real-time list of [Match] stream from Firebase for the entire season
     */
    fun allMatches(competitionId: String, seasonId: String): Flow<Result<List<Match>>>

    /**
     * Use this instead of matchById when a single reference string is held rather than the four
     * ids.
     */
    fun matchByReference(reference: String): Flow<Result<Match>>

    /**
     * Observes the list of previous meetings between two teams
     */
    fun observePastMatchUps(
        homeId: String,
        awayId: String,
        limitToLast: Int
    ): Flow<Result<List<PastMatchUpResponse>>>

    /**
     * Observes the [[RankingType.PLAYER]]s or [[RankingType.CLUB]]s [ranking] for a specific
     * competition in a given season.
     */
    fun observeRanking(
        competitionId: String,
        seasonId: String,
        ranking: Ranking,
        rankingType: RankingType,
        limit: Int? = null,
    ): Flow<Result<List<Contestant>>>

    /**
     * Match-scoped counterpart of observeRanking. It returns players only and has no limit, so the
     * full list always arrives.
     */
    fun observeMatchPlayerRanking(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        ranking: Ranking,
    ): Flow<Result<List<Contestant.Player>>>

    fun observePlayerStats(
        competitionId: String,
        seasonId: String,
        playerId: String,
    ): Flow<Result<PlayerStats>>

    /**
     * Fetches [Lineups] belonging to the given match.
     */
    fun observeLineups(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
    ): Flow<Result<Lineups>>

    /**
     * Fetches [FantasyPlayerRanking]s belonging to the given season for the associated Club.
     */
    fun observeFantasyPlayerRankings(
        competitionId: String,
        seasonId: String,
        clubId: String,
    ): Flow<Result<List<FantasyPlayerRanking>>>

    /**
     * scope is passed as a plain String, while the result comes back as a typed Scope.
     */
    fun observeAveragePlayerPositions(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        scope: String,
    ): Flow<Result<Scope>>

    /**
     * Returns the club's recent results within the given competition season.
     */
    fun getRecentMatchesByClub(
        competitionId: String,
        seasonId: String,
        clubId: String,
    ): Flow<Result<List<PreMatchDayResult>>>

    /**
     * The only stream without parameters, because the configuration is app-wide.
     */
    fun configuration(): Flow<Result<AppConfiguration>>
}

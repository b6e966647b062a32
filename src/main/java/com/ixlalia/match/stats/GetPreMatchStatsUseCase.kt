/*
 * Builds the pre-match statistics for a match as one reactive stream of Result values, for first-
 * or second-Bundesliga competitions only. execute gathers several sources from the repository and
 * the realtime data provider: a two-row table snippet, two set-piece threat rankings, fantasy
 * player rankings for both clubs, each club's recent match results and past head-to-heads.
 * combinePreMatchFlows folds most of these into a PreMatchStats object. execute then attaches the
 * head-to-heads. An error anywhere along the way reaches the caller as Result.Error rather than as
 * a thrown exception.
 */
package com.ixlalia.match.stats

import com.ixlalia.DFLApplication
import com.ixlalia.Result
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingType
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.model.Table
import com.ixlalia.model.match.Match
import com.ixlalia.model.stats.FantasyManagerRanking
import com.ixlalia.model.stats.FantasyPlayerRanking
import com.ixlalia.model.stats.PastMatchUp
import com.ixlalia.model.stats.PreMatchDayResult
import com.ixlalia.model.stats.PreMatchStats
import com.ixlalia.model.stats.SimpleValueStat
import com.ixlalia.repository.Repository
import com.ixlalia.util.isFirstOrSecondBundesliga
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Holds no mutable state; each execute call builds fresh flows from the two injected sources.
 */
class GetPreMatchStatsUseCase(
    private val realtimeDataProvider: RealtimeDataProvider,
    private val repository: Repository
) {

    /**
     * Uses combine, so nothing is emitted until all five sources have emitted at least once; after
     * that, each new value from any source builds a new PreMatchStats. Any exception, whether from
     * an upstream flow or from getOrThrow on a failed form result, is turned by catch into a
     * single Result.Error, and the stream then completes.
     */
    @Suppress("MaxLineLength")
    private fun combinePreMatchFlows(
        match: Match,
        tableFlow: Flow<Table>,
        setPieceThreats: Flow<Map<Ranking, SimpleValueStat>>,
        fantasyManagerFlow: Flow<FantasyManagerRanking?>,
        formAwayFlow: Flow<Result<List<PreMatchDayResult>>>,
        formHomeFlow: Flow<Result<List<PreMatchDayResult>>>
    ): Flow<Result<PreMatchStats>> {
        return combine(
            tableFlow, setPieceThreats, fantasyManagerFlow, formAwayFlow, formHomeFlow
        ) { table, rankings, fantasyManagerRanking, formAway, formHome ->
            val clubHomeId = match.teams.home.dflDatalibraryClubId
            val clubAwayId = match.teams.away.dflDatalibraryClubId
            val preMatchStats = PreMatchStats(
                clubIdHome = clubHomeId,
                clubIdAway = clubAwayId,
                shortNameHome = match.teams.home.nameShort,
                shortNameAway = match.teams.away.nameShort,
                threeLetterCodeClubHome = match.teams.home.threeLetterCode,
                threeLetterCodeClubAway = match.teams.away.threeLetterCode,
                logoUrlHome = match.teams.home.logoUrl,
                logoUrlAway = match.teams.away.logoUrl
            )
            preMatchStats.tableSnippet = filterTableRows(table, clubHomeId, clubAwayId)
            // Only the corner and free-kick rankings are copied; any other key in the map is
            // skipped.
            rankings.forEach { (ranking, stats) ->
                when (ranking) {
                    Ranking.SEASON_SET_PIECE_THREAT_CORNERS -> preMatchStats.setPieceThreatCorners = stats
                    Ranking.SEASON_SET_PIECE_THREAT_FREEKICKS -> preMatchStats.setPieceThreatFreeKicks = stats
                    else -> {
                        // Ignored rankings
                    }
                }
            }
            preMatchStats.fantasyManagerRanking = fantasyManagerRanking
            // The non-null results are exposed in reverse order through asReversed, which gives a
            // reversed view of the filtered list rather than a reordered copy.
            preMatchStats.formAwayClub = formAway.getOrThrow().filterNotNull().asReversed()
            preMatchStats.formHomeClub = formHome.getOrThrow().filterNotNull().asReversed()
            Result.Success(preMatchStats)
        }.catch<Result<PreMatchStats>> {
            emit(Result.Error(it))
        }
    }

    /**
     * Keeps only the home and away rows and returns null unless exactly two rows match. For
     * example, if one club is missing from the table, or both ids are the same, only one row
     * matches, so the result is null. The snippet carries no qualification zones.
     */
    internal fun filterTableRows(table: Table, clubIdHome: String, clubIdAway: String): Table? {
        val filteredData = table.entries.filter { tableEntry ->
            tableEntry.club.dflDatalibraryClubId.let { clubId ->
                clubId == clubIdHome || clubId == clubIdAway
            }
        }
        return if (filteredData.size != 2) null
        else Table(entries = filteredData, qualifications = emptyList())
    }

    internal fun getFantasyManagerRankings(match: Match): Flow<Result<FantasyManagerRanking>> {
        // These start as empty flows so that combine below always has two operands, even if
        // building the repository flows throws.
        var fantasyHomeFlow: Flow<List<FantasyPlayerRanking>?> = flowOf()
        var fantasyAwayFlow: Flow<List<FantasyPlayerRanking>?> = flowOf()
        try {
            fantasyHomeFlow = GetPreMatchStatsUseCaseGetFantasyManagerRankingsInlinedMapClosure(
                repository.fantasyPlayerRankingsByClubId(
                    competitionId = match.dflCompetitionId,
                    seasonId = match.dflSeasonId,
                    clubId = match.teams.home.dflDatalibraryClubId
                )
            )
            fantasyAwayFlow = GetPreMatchStatsUseCaseGetFantasyManagerRankingsInlinedMapClosure2(
                repository.fantasyPlayerRankingsByClubId(
                    competitionId = match.dflCompetitionId,
                    seasonId = match.dflSeasonId,
                    clubId = match.teams.away.dflDatalibraryClubId
                )
            )
        } catch (e: Exception) {
            // The failure is logged as non-fatal only when a tracking manager is present, and the
            // match is included in the message.
            DFLApplication.getInstance().trackingManager?.logNonFatalError(Exception("Exception in ${GetPreMatchStatsUseCase::getFantasyManagerRankings} while processing ${Match::class.simpleName}: $match.", e))
        }
        return combine(fantasyHomeFlow, fantasyAwayFlow) { fantasyHome, fantasyAway ->
            Result.Success(FantasyManagerRanking(fantasyHome, fantasyAway))
        }
    }

    internal fun getPastMatchUps(match: Match): Flow<Result<List<PastMatchUp>>> {
        // Asks for at most the last three meetings between the two clubs.
        val pastMatchUpsFlow = (realtimeDataProvider.observePastMatchUps(
            homeId = match.teams.home.dflDatalibraryClubId,
            awayId = match.teams.away.dflDatalibraryClubId,
            limitToLast = 3
        ))
        return GetPreMatchStatsUseCaseGetPastMatchUpsInlinedMapClosure(pastMatchUpsFlow, match)
    }

    private fun getSetPieceThreat(
        match: Match
    ): Flow<Map<Ranking, SimpleValueStat>> {
        // Both rankings are observed per club for the match's competition and season. Each flow is
        // wrapped together with its ranking and the match before the flows are combined.
        val keys = listOf(
            Ranking.SEASON_SET_PIECE_THREAT_CORNERS, Ranking.SEASON_SET_PIECE_THREAT_FREEKICKS
        )
        val setPieceThreatFlows = keys.map { ranking ->
            GetPreMatchStatsUseCaseGetSetPieceThreatLambdaInlinedMapClosure6x1(
                realtimeDataProvider.observeRanking(
                    competitionId = match.dflCompetitionId,
                    seasonId = match.dflSeasonId,
                    ranking = ranking,
                    rankingType = RankingType.CLUB
                ),
                ranking,
                match
            )
        }
        return GetPreMatchStatsUseCaseGetSetPieceThreatInlinedCombineClosure(setPieceThreatFlows.toList().toTypedArray())
    }

    fun execute(
        match: Match
    ): Flow<Result<PreMatchStats>> {
        // Competitions outside the first two Bundesliga tiers get a single default PreMatchStats
        // and no data is loaded.
        return if (match.dflCompetitionId.isFirstOrSecondBundesliga()) {
            // Unwrapping here means a failed table load throws inside the flow, and
            // combinePreMatchFlows' catch turns that into Result.Error.
            val tableFlow = repository.tableItem(match.dflCompetitionId).map {
                it.getOrThrow()
            }
            val setPieceThreats = getSetPieceThreat(match)
            val fantasyManagerFlow = GetPreMatchStatsUseCaseExecuteInlinedMapClosure2(getFantasyManagerRankings(match))
            val homeClubMatches = repository.matchesByClub(
                match.dflCompetitionId,
                match.dflSeasonId,
                match.teams.home.dflDatalibraryClubId
            )
            val awayClubMatches = repository.matchesByClub(
                match.dflCompetitionId,
                match.dflSeasonId,
                match.teams.away.dflDatalibraryClubId
            )
            val pastMatchUpsFlow = GetPreMatchStatsUseCaseExecuteInlinedMapClosure3(getPastMatchUps(match))
            // The away and home match lists are passed in that order so that they line up with the
            // formAway and formHome parameters. The head-to-heads are merged in last. A
            // Result.Error coming from the inner combine is rethrown by getOrThrow and emitted
            // again by the outer catch. A missing head-to-head list becomes an empty one.
            combinePreMatchFlows(match, tableFlow, setPieceThreats, fantasyManagerFlow, awayClubMatches, homeClubMatches).combine(
                pastMatchUpsFlow
            ) { preMatchStats, pastMatchUps ->
                preMatchStats.getOrThrow().apply { this.pastMatchUps = pastMatchUps.orEmpty() }.run {
                    Result.Success(this)
                }
            }.catch<Result<PreMatchStats>> {
                emit(Result.Error(it))
            }
        } else {
            flowOf(Result.Success(PreMatchStats()))
        }
    }
}

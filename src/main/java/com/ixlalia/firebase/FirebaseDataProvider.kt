/*
 * Exposes nodes of a Firebase Realtime Database as Kotlin Flows of Result values that update live.
 * Each public method builds a path or an ordered query with the private reference builders. It
 * registers a value listener inside callbackFlow and removes that listener in awaitClose when the
 * collector stops. Most methods also prepend an offline error through onStart when the connection
 * check fails. Paths live in one of two trees: a language tree keyed by the app's detected
 * language, or a shared tree under "all". The conversion helpers at the end turn snapshot values
 * into JSON, parse them with the app's Gson into response models, and then convert those into
 * domain models.
 */
package com.ixlalia.firebase

import com.ixlalia.DFLApplication
import com.ixlalia.Result
import com.ixlalia.firebase.responsemodel.AllMatchesResponse
import com.ixlalia.firebase.responsemodel.AllPastMatchUpsResponse
import com.ixlalia.firebase.responsemodel.AppConfigurationResponse
import com.ixlalia.firebase.responsemodel.TableResponse
import com.ixlalia.firebase.responsemodel.match.MatchResponse
import com.ixlalia.firebase.responsemodel.match.PastMatchUpResponse
import com.ixlalia.http.HttpResponseModelConverter
import com.ixlalia.model.AppConfiguration
import com.ixlalia.model.Table
import com.ixlalia.model.lineup.Lineups
import com.ixlalia.model.lineup.Scope
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchList
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.model.person.stats.PlayerStats
import com.ixlalia.model.stats.Contestant
import com.ixlalia.model.stats.FantasyPlayerRanking
import com.ixlalia.model.stats.LiveMatchStats
import com.ixlalia.model.stats.PreMatchDayResult
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlin.collections.sortWith

/**
 * Its only state is the lazily created root reference. Every flow is cold: nothing touches the
 * database until a collector starts. Some listeners also receive this provider instance, not just
 * the producer scope.
 */
class FirebaseDataProvider(private val firebaseService: FirebaseService) : RealtimeDataProvider {

    /**
     * Builds <language>/<competition>/seasons/<season>/matches. The language is read when the path
     * is built, which happens inside callbackFlow at collection time. A change to the detected
     * language therefore only affects flows collected afterwards.
     */
    private fun matchesReference(
        competitionId: String,
        seasonId: String
    ): DatabaseReference {
        return rootReference
            .child(DFLApplication.getInstance().detectedLanguage)
            .child(competitionId)
            .child(SEASON_PATH)
            .child(seasonId)
            .child(MATCHES_PATH)
    }

    /**
     * Builds all/<competition>/seasons/<season>/stats/fantasyManagerRanking/<club>, which is the
     * shared tree and carries no language segment.
     */
    private fun fantasyRankingReference(
        competitionId: String,
        seasonId: String,
        clubId: String
    ): DatabaseReference {
        return seasonStatsNodeReference(competitionId, seasonId)
            .child(FANTASY_MANAGER_PATH)
            .child(clubId)
    }

    /**
     * Lineups hang under the shared match node, not under the language-specific match path that
     * matchReference builds.
     */
    private fun lineupReference(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): DatabaseReference {
        return matchNodeReference(competitionId, seasonId, matchDayId, matchId).child("lineup")
    }

    /**
     * Builds the same match path as matchNodeReference except for the first segment: the detected
     * language replaces "all". Match documents are therefore read per language, while match stats,
     * lineups and rankings come from the shared copy.
     */
    private fun matchReference(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): DatabaseReference {
        return rootReference
            .child(DFLApplication.getInstance().detectedLanguage)
            .child(competitionId)
            .child(SEASON_PATH)
            .child(seasonId)
            .child(MATCHDAYS_PATH)
            .child(matchDayId)
            .child(matchId)
    }

    /**
     * Yields <match node>/rankings/playerRankings; observeMatchPlayerRanking appends the ranking's
     * player key below this.
     */
    private fun playerRankingsReference(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): DatabaseReference {
        return matchNodeReference(competitionId, seasonId, matchDayId, matchId)
            .child("rankings")
            .child(PLAYER_RANKINGS_PATH)
    }

    /**
     * Match-level stats reuse the same "stats" segment that seasonStatsNodeReference uses for
     * season statistics, one level deeper.
     */
    private fun statsReference(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): DatabaseReference {
        return matchNodeReference(competitionId, seasonId, matchDayId, matchId)
            .child(STATS_PATH)
    }

    /**
     * Builds all/<competition>/seasons/<season>/matchesByClub/<club>; getRecentMatchesByClub
     * orders and limits its children.
     */
    private fun matchesByClubReference(
        competitionId: String,
        seasonId: String,
        clubId: String
    ): DatabaseReference {
        return rootReference
            .child(ALL_PATH)
            .child(competitionId)
            .child(SEASON_PATH)
            .child(seasonId)
            .child(MATCHES_BY_CLUB_PATH)
            .child(clubId)
    }

    /**
     * Sorting the two ids makes the key independent of which side is home. For example, home "B7"
     * and away "A3" both give "A3_B7", the same as the reverse. The sort is lexicographic on
     * strings, so "10" sorts before "9". Destructuring takes the two elements of the sorted list.
     */
    private fun pastMatchUpsReference(
        homeId: String,
        awayId: String
    ): DatabaseReference {
        return rootReference
            .child(ALL_PATH)
            .child(PAST_MATCH_UPS_PATH)
            .child(listOf(homeId, awayId).sorted().let { (id1, id2) -> "${id1}_$id2" })
    }

    /**
     * One player's entry under the season skills node; getAllPlayersSkills reads that whole node
     * instead.
     */
    private fun playerSkillsReference(
        competitionId: String,
        seasonId: String,
        playerId: String
    ): DatabaseReference {
        return skillsReference(competitionId, seasonId).child(playerId)
    }

    /**
     * Builds <season stats node>/playerPage/<player>/seasonStats.
     */
    private fun seasonStatsReference(
        competitionId: String,
        seasonId: String,
        playerId: String
    ): DatabaseReference {
        return seasonStatsNodeReference(competitionId, seasonId)
            .child(PLAYER_PAGE_PATH)
            .child(playerId)
            .child(SEASON_STATS_PATH)
    }

    /**
     * Any RankingType other than PLAYER selects the clubRankings child, so a new enum value would
     * silently read club rankings.
     */
    private fun rankingReference(
        competitionId: String,
        seasonId: String,
        rankingType: RankingType
    ): DatabaseReference {
        return seasonStatsNodeReference(competitionId, seasonId)
            .child(if (rankingType == RankingType.PLAYER) PLAYER_RANKINGS_PATH else CLUB_RANKINGS_PATH)
    }

    private fun skillsReference(
        competitionId: String,
        seasonId: String
    ): DatabaseReference {
        return seasonStatsNodeReference(competitionId, seasonId).child(SKILLS_PATH)
    }

    /**
     * Common base all/<competition>/seasons/<season>/stats for skills, player pages, rankings and
     * fantasy rankings.
     */
    private fun seasonStatsNodeReference(
        competitionId: String,
        seasonId: String
    ): DatabaseReference {
        return rootReference
            .child(ALL_PATH)
            .child(competitionId)
            .child(SEASON_PATH)
            .child(seasonId)
            .child(STATS_PATH)
    }

    /**
     * Builds <language>/<competition>/liveTable; unlike the other builders it takes no season.
     */
    private fun liveTableReference(competitionId: String): DatabaseReference {
        return rootReference.child(DFLApplication.getInstance().detectedLanguage).child(competitionId).child(LIVE_TABLE_PATH)
    }

    /**
     * Shared-tree match node all/<competition>/seasons/<season>/matchdays/<matchday>/<match>, the
     * base for stats, lineups, rankings and average positions.
     */
    private fun matchNodeReference(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): DatabaseReference {
        return rootReference.child(ALL_PATH).child(competitionId)
            .child(SEASON_PATH).child(seasonId)
            .child(MATCHDAYS_PATH).child(matchDayId)
            .child(matchId)
    }

    /**
     * Kotlin's default lazy is synchronized, so the service is asked for the root reference once,
     * on the first path build. If that call throws, the next access tries again.
     */
    private val rootReferenceLazy = lazy { firebaseService.getFirebaseDatabaseReference() }
    private val rootReference by rootReferenceLazy

    /**
     * Listens to the "config" child directly under the root, with neither a language nor an "all"
     * segment.
     */
    private fun observerConfigurationNode() : Flow<Result<AppConfiguration>> = callbackFlow {

        val ref = rootReference.child(CONFIGURATION_PATH)
        val listener = FirebaseDataProviderObserverConfigurationNodeListenerClosure1x1(this@callbackFlow, this@FirebaseDataProvider)
        ref.addValueEventListener(listener)

        awaitClose { ref.removeEventListener(listener) }
    }

    /**
     * flatMapConcat collects each inner flow produced by ResultFlowBuilder to completion before
     * taking the next configuration snapshot. The offline check in onStart emits its error before
     * the listener is attached. Collection then continues, so later snapshots can still arrive
     * after that error.
     */
    override fun configuration(): Flow<Result<AppConfiguration>> {
        return observerConfigurationNode()
            .flatMapConcat(ResultFlowBuilder())
            .onStart {
                if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                    emit(Result.Error(RealtimeDBOfflineException()))
                }
            }
    }

    /**
     * awaitClose suspends the producer until the collector cancels or the channel closes, then
     * detaches the listener. Without it, callbackFlow fails with an IllegalStateException once the
     * block returns. The onStart error does not end the flow.
     */
    override fun allMatches(
        competitionId: String,
        seasonId: String
    ): Flow<Result<List<Match>>> {

        return callbackFlow {
            val ref = matchesReference(competitionId,seasonId)
            val listener = FirebaseDataProviderAllMatchesListenerClosure1x1(this@callbackFlow, this@FirebaseDataProvider)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Reads the whole skills node, whose children getPlayerSkills reads one at a time by player
     * id.
     */
    override fun getAllPlayersSkills(
        competitionId: String,
        seasonId: String
    ): Flow<Result<Map<String, List<PlayerSkill>>>> {
        return callbackFlow {
            val ref = skillsReference(competitionId,seasonId)
            val listener =
                FirebaseDataProviderGetAllPlayersSkillsListenerClosure1x1(this@callbackFlow)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Observes the shared match-level stats node for one match.
     */
    override fun getMatchStats(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<LiveMatchStats>> {

        return callbackFlow {
            val ref = statsReference(competitionId, seasonId, matchDayId, matchId)
            val listener = FirebaseDataProviderGetMatchStatsListenerClosure1x1(this@callbackFlow)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Observes a single player's skills under the season stats node.
     */
    override fun getPlayerSkills(
        competitionId: String,
        seasonId: String,
        playerId: String
    ): Flow<Result<List<PlayerSkill>>> {
        return callbackFlow {
            val ref = playerSkillsReference(competitionId,seasonId,playerId)
            val listener =
                FirebaseDataProviderGetPlayerSkillsListenerClosure1x1(this@callbackFlow)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * orderByChild plus limitToLast(5) keeps the five children with the highest plannedKickOff
     * values in Firebase ordering. Children without that field sort first, so they drop out once
     * five dated entries exist. The listener is created before the query, but nothing is
     * registered until addValueEventListener.
     */
    override fun getRecentMatchesByClub(
        competitionId: String,
        seasonId: String,
        clubId: String
    ): Flow<Result<List<PreMatchDayResult>>> {
        return callbackFlow {
            val listener = FirebaseDataProviderGetRecentMatchesByClubListenerClosure1x1(this@callbackFlow)
            val ref = matchesByClubReference(competitionId,seasonId, clubId)
                .orderByChild("plannedKickOff").limitToLast(5)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Reads the language-specific match path rather than the shared match node.
     */
    override fun matchById(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<Match>> {

        return callbackFlow {
            val ref = matchReference(competitionId, seasonId, matchDayId, matchId)
            val listener = FirebaseDataProviderMatchByIdListenerClosure1x1(this@callbackFlow, this@FirebaseDataProvider)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * The reference is appended to the root as given. Firebase's child accepts slash-separated
     * paths, so the caller supplies the full relative path, including any language segment.
     */
    override fun matchByReference(reference: String): Flow<Result<Match>> {

        return callbackFlow {
            val ref = rootReference.child(reference)
            val listener = FirebaseDataProviderMatchByReferenceListenerClosure1x1(this@callbackFlow, this@FirebaseDataProvider)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Path is <match node>/averagePositions/scopes/<scope>; the scope string is used unchanged as
     * a key.
     */
    override fun observeAveragePlayerPositions(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        scope: String
    ): Flow<Result<Scope>> {
        return callbackFlow {
            val listener = FirebaseDataProviderObserveAveragePlayerPositionsListenerClosure1x1(this@callbackFlow)
            val ref = matchNodeReference(competitionId, seasonId, matchDayId, matchId)
                .child("averagePositions").child("scopes")
                .child(scope)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Observes one club's fantasy manager ranking under the season stats node.
     */
    override fun observeFantasyPlayerRankings(
        competitionId: String,
        seasonId: String,
        clubId: String
    ): Flow<Result<List<FantasyPlayerRanking>>> {

        return callbackFlow {
            val listener = FirebaseDataProviderObserveFantasyPlayerRankingsListenerClosure1x1(this@callbackFlow)
            val ref = fantasyRankingReference(competitionId,seasonId,clubId)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Observes the lineup child of the shared match node.
     */
    override fun observeLineups(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<Lineups>> {

        return callbackFlow {
            val listener = FirebaseDataProviderObserveLineupsListenerClosure1x1(this@callbackFlow)
            val ref = lineupReference(competitionId, seasonId, matchDayId, matchId)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * The ranking chooses the child through getPlayerKey, and the children are ordered by their
     * "index" field. No limit is applied.
     */
    override fun observeMatchPlayerRanking(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        ranking: Ranking
    ): Flow<Result<List<Contestant.Player>>> {
        return callbackFlow {
            val listener = FirebaseDataProviderObserveMatchPlayerRankingListenerClosure1x1(this@callbackFlow)
            val ref = playerRankingsReference(competitionId, seasonId, matchDayId, matchId)
                .child(ranking.getPlayerKey())
                .orderByChild("index")
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * The limit goes straight to limitToLast, which the Firebase SDK rejects unless it is
     * positive. Callers therefore pass at least 1; the latest match-ups by plannedKickOff are
     * kept.
     */
    override fun observePastMatchUps(
        homeId: String,
        awayId: String,
        limit: Int
    ): Flow<Result<List<PastMatchUpResponse>>> {
        return callbackFlow {
            val listener = FirebaseDataProviderObservePastMatchUpsListenerClosure1x1(this@callbackFlow, this@FirebaseDataProvider)
            val ref = pastMatchUpsReference(homeId, awayId)
                .orderByChild("plannedKickOff").limitToLast(limit)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    override fun observePlayerStats(
        competitionId: String,
        seasonId: String,
        playerId: String
    ): Flow<Result<PlayerStats>> {

        return callbackFlow {
            val listener = FirebaseDataProviderObservePlayerStatsListenerClosure1x1(this@callbackFlow)
            val ref = seasonStatsReference(competitionId,seasonId,playerId)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * If the ranking has no key for this type, the method returns a one-item flow holding an
     * IllegalArgumentException. That flow attaches no listener and runs no connection check. Only
     * a limit of at least 1 is applied: a limit of 10 keeps the first 10 children by index, while
     * 0 or null returns the whole ranking.
     */
    override fun observeRanking(
        competitionId: String,
        seasonId: String,
        ranking: Ranking,
        rankingType: RankingType,
        limit: Int?
    ): Flow<Result<List<Contestant>>> {
        val key = ranking.getKey(rankingType) ?: return flowOf(Result.Error(IllegalArgumentException("$ranking has no $rankingType ranking")))
        return callbackFlow {
            val listener = FirebaseDataProviderObserveRankingListenerClosure1x1(this@callbackFlow, rankingType)
            val ref = rankingReference(competitionId,seasonId,rankingType)
                .child(key)
                .orderByChild("index")
                .let { qry -> if (limit != null && limit >= 1) qry.limitToFirst(limit) else qry }
            ref.addValueEventListener(listener)

            // Detaches the listener from the same limited query object it was added to; Firebase
            // matches listeners by query and instance.
            awaitClose {
                ref.removeEventListener(listener)
            }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Observes the language-specific live table for the competition.
     */
    override fun tableItem(competitionId: String): Flow<Result<Table>> {

        return callbackFlow {
            val ref = liveTableReference(competitionId)
            val listener = FirebaseDataProviderTableItemListenerClosure1x1(this@callbackFlow, this@FirebaseDataProvider)
            ref.addValueEventListener(listener)

            awaitClose { ref.removeEventListener(listener) }
        }.onStart {
            if (!firebaseService.ensureFirebaseDatabaseConnection()) {
                emit(Result.Error(RealtimeDBOfflineException()))
            }
        }
    }

    /**
     * Not thrown here; every onStart check wraps a new instance in Result.Error. The message
     * defaults to empty.
     */
    class RealtimeDBOfflineException(msg: String = "") : Exception(msg)
    class NotFoundException(msg: String = "") : Exception(msg)

    /**
     * The snapshot value is turned into a JSON tree and parsed into the response model. The
     * converter's result is cast to the domain type, so a converter returning another type fails
     * with a ClassCastException.
     */
    @Throws(
        HttpResponseModelConverter.UnknownEnumException::class,
        HttpResponseModelConverter.UnknownResponseTypeException::class
    )
    fun toAppConfiguration(dataSnapshot: DataSnapshot): AppConfiguration {
        val jsonElement = toJsonElement(dataSnapshot)
        return FirebaseResponseModelConverter.convert(
            DFLApplication.getInstance().gson.fromJson(
                jsonElement,
                AppConfigurationResponse::class.java
            )
        ) as AppConfiguration
    }

    /**
     * Same pipeline as toAppConfiguration, using the match response model and the Match cast.
     */
    @Throws(
        HttpResponseModelConverter.UnknownEnumException::class,
        HttpResponseModelConverter.UnknownResponseTypeException::class
    )
    fun toMatch(dataSnapshot: DataSnapshot): Match {
        val jsonElement = toJsonElement(dataSnapshot)
        return FirebaseResponseModelConverter.convert(
            DFLApplication.getInstance().gson.fromJson(
                jsonElement,
                MatchResponse::class.java
            )
        ) as Match
    }

    /**
     * Sorts the parsed list in place with the comparator closure before conversion, and skips the
     * sort for zero or one match. sortWith is stable on the JVM, so matches the comparator treats
     * as equal keep their parsed order.
     */
    @Throws(
        HttpResponseModelConverter.UnknownEnumException::class,
        HttpResponseModelConverter.UnknownResponseTypeException::class
    )
    fun obtainMatchList(dataSnapshot: DataSnapshot): ArrayList<Match> {

        val jsonElement = toJsonElement(dataSnapshot)
        val allMatchesResponse =
            DFLApplication.getInstance().gson.fromJson(jsonElement, AllMatchesResponse::class.java)

        if (allMatchesResponse.allMatches.size > 1) {
            allMatchesResponse.allMatches.sortWith(FirebaseDataProviderObtainMatchListInlinedSortByClosure())
        }

        return (FirebaseResponseModelConverter.convert(allMatchesResponse) as MatchList).matches
    }

    /**
     * Unlike the other helpers, it returns the parsed response models without running the
     * converter, so it declares no converter exceptions.
     */
    fun toPastMatchUps(dataSnapshot: DataSnapshot): List<PastMatchUpResponse> {
        val jsonElement = toJsonElement(dataSnapshot)

        val pastMatchUpsResponse =
            DFLApplication.getInstance().gson.fromJson(jsonElement, AllPastMatchUpsResponse::class.java)

        return pastMatchUpsResponse.allPastMatchUps
    }

    @Throws(
        HttpResponseModelConverter.UnknownEnumException::class,
        HttpResponseModelConverter.UnknownResponseTypeException::class
    )
    /**
     * Same pipeline as toAppConfiguration, using the table response model and the Table cast.
     */
    fun toTable(dataSnapshot: DataSnapshot): Table {
        val jsonElement = toJsonElement(dataSnapshot)
        return FirebaseResponseModelConverter.convert(
            DFLApplication.getInstance().gson.fromJson(
                jsonElement,
                TableResponse::class.java
            )
        ) as Table
    }

    /**
     * A new Gson is built on each call; only the app's shared Gson is used for parsing. Snapshot
     * values are maps, lists, strings, Longs, Doubles or Booleans, and toJsonTree keeps that
     * shape. A missing node gives null, which becomes JsonNull, and Gson's fromJson then returns
     * null instead of an object.
     */
    private fun toJsonElement(dataSnapshot: DataSnapshot): JsonElement {
        val json = Gson()
        return json.toJsonTree(dataSnapshot.value)
    }

    //Constants
    private companion object {

        //Firebase Path
        @Deprecated("Replace with matchesReference")
        const val MATCHES_PATH = "matches"
        /**
         * Each constant is a literal key in the database. Changing one moves every path built from
         * it; for example, SEASON_PATH appears in five builders.
         */
        @Deprecated("Replace with configurationReference")
        const val CONFIGURATION_PATH = "config"
        @Deprecated("Replace with playerPageReference")
        const val PLAYER_PAGE_PATH = "playerPage"
        @Deprecated("Replace with seasonStatsReference")
        const val SEASON_STATS_PATH = "seasonStats"
        @Deprecated("Replace with rankingsReference")
        const val CLUB_RANKINGS_PATH = "clubRankings"
        @Deprecated("Replace with rankingsReference")
        const val PLAYER_RANKINGS_PATH = "playerRankings"
        @Deprecated("Replace with skillsReference")
        const val SKILLS_PATH = "skills"
        @Deprecated("Replace with seasonReference")
        const val SEASON_PATH = "seasons"
        /**
         * Serves both as the season statistics base segment and as the match-level stats child in
         * statsReference.
         */
        @Deprecated("Replace with allReference")
        const val STATS_PATH = "stats"
        /**
         * The segment that separates the shared tree from the language-specific tree used by
         * matchesReference, matchReference and liveTableReference.
         */
        @Deprecated("Replace with allReference")
        const val ALL_PATH = "all"
        @Deprecated("Replace with allReference")
        const val MATCHDAYS_PATH = "matchdays"
        @Deprecated("Replace with matchesByClubReference")
        const val MATCHES_BY_CLUB_PATH = "matchesByClub"
        @Deprecated("Replace with pastMatchUpsReference")
        const val PAST_MATCH_UPS_PATH = "pastMatchUps"
        @Deprecated("Replace with allReference")
        const val FANTASY_MANAGER_PATH = "fantasyManagerRanking"
        @Deprecated("Replace with liveTableReference")
        const val LIVE_TABLE_PATH = "liveTable"

    }
}

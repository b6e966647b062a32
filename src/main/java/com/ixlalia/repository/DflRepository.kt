/*
 * Serves app data by combining an HTTP provider for request/response calls with a realtime
 * provider whose results arrive as Flows, plus an auth client for profile calls. Several one-shot
 * lookups go through a process-wide CacheStore: they return a cached entry when present and
 * otherwise fetch and store only successful results. Realtime flows are mostly passed through,
 * some with a per-emission handler attached. Video playlists are paged into the cache, and goal
 * clips are enriched with match data from the realtime matches flow. Notification settings are
 * rebuilt from a layout plus an opt-out list of string keys.
 */
package com.ixlalia.repository

import com.ixlalia.BuildConfig
import com.ixlalia.DFLApplication
import com.ixlalia.L
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.account.model.OktaProfileRequestBody
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.account.model.Token
import com.ixlalia.account.model.TokenStatus
import com.ixlalia.account.model.UserAuthException
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.home.VideoClip
import com.ixlalia.http.HttpDataProvider
import com.ixlalia.http.MediaFiltering
import com.ixlalia.http.WatchlistFiltering
import com.ixlalia.model.AppConfiguration
import com.ixlalia.model.Table
import com.ixlalia.model.club.Club
import com.ixlalia.model.club.Squad
import com.ixlalia.model.game.GamesDataItem
import com.ixlalia.model.home.HomeItems
import com.ixlalia.model.home.Playlist
import com.ixlalia.model.home.VideoRecommendation
import com.ixlalia.model.home.Watchlist
import com.ixlalia.model.match.Match
import com.ixlalia.model.person.Person
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.model.stats.FantasyPlayerRanking
import com.ixlalia.model.stats.PreMatchDayResult
import com.ixlalia.more.notifications.model.ClubNotificationPreference
import com.ixlalia.more.notifications.model.MatchNotificationsPreference
import com.ixlalia.more.notifications.model.NotificationsPreferences
import com.ixlalia.more.notifications.model.Setting
import com.ixlalia.persistence.Persistence
import com.ixlalia.videos.hub.model.HubPlaylistResponse
import com.ixlalia.videos.model.PlayoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements Repository by delegating to the two providers and adding caching, status mapping and
 * data merging on top.
 */
class DflRepository(
    private val httpDataProvider: HttpDataProvider,
    private val firebaseDataProvider: RealtimeDataProvider,
) : Repository,
    KoinComponent {
    /**
     * A private object, so these caches are shared by every DflRepository instance in the process
     * and persist until clearCache resets them or an entry is overwritten.
     */
    private object CacheStore {
        var homeItems: HomeItems? = null
        /**
         * Holds the "language/competitionId" key that CacheStore.homeItems was loaded for, so a
         * change of language or competition forces a new fetch.
         */
        var homeItemsKey: String? = null
        /**
         * A single slot: only the most recently fetched clip is kept and it is matched by mediaId.
         */
        var videoClip: VideoClip? = null
        /**
         * Pairs the language with the games data loaded for it, and the data may be null.
         */
        var gamesPair: Pair<String, GamesDataItem?>? = null
        var clubsByCompetition = HashMap<String, List<Club>>()
        var clubsById = HashMap<String, Club>()
        /**
         * Values are nullable, but getPersonById treats a null value the same as a missing key and
         * fetches again.
         */
        var personsById = HashMap<String, Person?>()
        var squadsByClubId = HashMap<String, Squad>()
        /**
         * Keys are the playlist URL followed by the filter's query string, so one URL with
         * different filters is cached separately.
         */
        var playlistsByUrl = HashMap<String, Playlist>()
    }

    /**
     * Koin resolves the client lazily on first access, not when the repository is built.
     */
    private val authClient: DFLAuthClient by inject<DFLAuthClient>()

    override fun allMatches(
        competitionId: String,
        seasonId: String,
    ): Flow<Result<List<Match>>> {
        // onEach does not change the emitted values. Every emission passes through
        // EmptyListResultHandler before collectors receive it.
        return firebaseDataProvider
            .allMatches(
                competitionId = competitionId,
                seasonId = seasonId,
            ).onEach(EmptyListResultHandler())
    }

    /**
     * gamesPair and homeItemsKey are not reset here, so getGames still serves cached data for a
     * language it has already loaded. A stale homeItemsKey cannot cause a hit because homeItems is
     * null.
     */
    override fun clearCache() {
        CacheStore.clubsByCompetition = HashMap()
        CacheStore.clubsById = HashMap()
        CacheStore.homeItems = null
        CacheStore.personsById = HashMap()
        CacheStore.squadsByClubId = HashMap()
        CacheStore.playlistsByUrl = HashMap()
        CacheStore.videoClip = null
    }

    // Adds matchday label and club colors, logos and codes to goal clips; goal clips without a known match are left out
    private suspend fun enrichClipsWithMatches(clips: List<VideoClip>): List<VideoClip> {
        // Clips are added in input order. GoalClips that have no matching match are skipped.
        val resultList = mutableListOf<VideoClip>()
        // Matches are loaded once per competitionId for each call and reused by later clips. The
        // key ignores seasonId, so the season of the first clip seen for a competition decides
        // which matches are loaded.
        val competitionMatchesMap = mutableMapOf<String, List<Match>>()

        for (clip in clips) {
            when (clip) {
                is VideoClip.GoalClip -> {
                    // A failed fetch stores nothing, so the next goal clip of the same competition
                    // fetches again.
                    if (competitionMatchesMap.containsKey(clip.competitionId) == false) {
                        val matches =
                            allMatches(clip.competitionId, clip.seasonId).first()
                        if (matches is Result.Success) {
                            competitionMatchesMap[clip.competitionId] = matches.data
                        }
                    }

                    val match =
                        competitionMatchesMap[clip.competitionId]?.find {
                            it.dflMatchId == clip.matchId
                        }

                    // This is also null when the matches fetch failed, so every goal clip of that
                    // competition is dropped.
                    if (match != null) {
                        resultList.add(
                            clip.copy(
                                matchdayLabel = match.matchdayLabel,
                                clubAwayColor = match.teams.away.gradientStartColor,
                                clubAwayTextColor = match.teams.away.textColor,
                                clubHomeColor = match.teams.home.gradientStartColor,
                                clubHomeTextColor = match.teams.home.textColor,
                                clubAwayLogo = match.teams.away.logoUrl,
                                clubHomeLogo = match.teams.home.logoUrl,
                                clubAwayTlc = match.teams.away.threeLetterCode,
                                clubHomeTlc = match.teams.home.threeLetterCode,
                            ),
                        )
                    }
                }
                else -> resultList.add(clip)
            }
        }
        return resultList
    }

    /**
     * Passed straight through from the realtime provider without a handler.
     */
    override fun configuration(): Flow<Result<AppConfiguration>> = firebaseDataProvider.configuration()

    override suspend fun activateAccount(
        endpoint: String,
        recoveryToken: String,
    ): Resource<Unit> {
        // The LOADING status is passed through as a new loading Resource, and the error keeps the
        // provider's original exception.
        val response = httpDataProvider.activateAccount(endpoint, recoveryToken)
        return when (response.status) {
            Resource.Status.SUCCESS -> Resource.success(response.data)
            Resource.Status.ERROR -> Resource.error(response.error)
            Resource.Status.LOADING -> Resource.loading()
        }
    }

    override fun fantasyPlayerRankingsByClubId(
        competitionId: String,
        seasonId: String,
        clubId: String,
    ): Flow<Result<List<FantasyPlayerRanking>>> =
        firebaseDataProvider.observeFantasyPlayerRankings(competitionId, seasonId, clubId)

    override suspend fun getAccessToken(
        authCode: String,
        clientId: String,
        codeVerifier: String,
        redirectUri: String,
    ): Resource<Token> {
        // On error the provider's exception is replaced by a generic one, so callers cannot see
        // the cause.
        val response = httpDataProvider.getAccessToken(authCode, clientId, codeVerifier, redirectUri)
        return when (response.status) {
            Resource.Status.SUCCESS -> Resource.success(response.data)
            Resource.Status.ERROR -> Resource.error(java.lang.Exception("Error getting access token"))
            Resource.Status.LOADING -> Resource.loading()
        }
    }

    override fun getAllPlayersSkills(
        competitionId: String,
        seasonId: String,
    ): Flow<Result<Map<String, List<PlayerSkill>>>> =
        firebaseDataProvider
            .getAllPlayersSkills(competitionId, seasonId)
            .onEach(DflRepositoryGetAllPlayersSkillsClosure())

    /**
     * The return inside let is a non-local return from the inline lambda, so a hit exits at once.
     * The cache key is only clubId, so a club cached in one language is returned for any language.
     */
    override suspend fun getClubById(
        language: String,
        clubId: String,
    ): Result<Club> =
        CacheStore.clubsById[clubId]?.let { club ->
            return Result.Success(club)
        } ?: run {
            val result = httpDataProvider.getClub(language = language, clubId = clubId)
            if (result is Result.Success) {
                CacheStore.clubsById[clubId] = result.data
            }
            return result
        }

    /**
     * Returns null when the provider reports success but has no data. The cache is keyed by
     * competition id only, not by language.
     */
    override suspend fun getClubs(
        language: String,
        competition: DFLApplication.Companion.Competitions,
    ): Resource<List<Club>>? {
        val competitionId = competition.dflCompetitionId
        // containsKey is used instead of a null check, so a stored list is returned even when it
        // is empty.
        if (CacheStore.clubsByCompetition.containsKey(competitionId)) {
            return Resource.success(CacheStore.clubsByCompetition[competitionId])
        } else {
            val response =
                httpDataProvider.getClubs(
                    language,
                    competition,
                )
            if (response.status != Resource.Status.SUCCESS) {
                return Resource.error(response.error)
            }
            return response.data?.also {
                CacheStore.clubsByCompetition[competitionId] = it
            }?.let { Resource.success(it) }
        }
    }

    override suspend fun getGames(language: String): Resource<GamesDataItem> {
        // A hit needs the same language. A cached null payload is still returned as a success.
        if (CacheStore.gamesPair?.first == language) {
            return Resource.success(CacheStore.gamesPair?.second)
        }
        val response = httpDataProvider.getGames(language)
        return when (response.status) {
            Resource.Status.SUCCESS -> {
                // Success is cached even when response.data is null.
                CacheStore.gamesPair = Pair(language, response.data)
                Resource.success(response.data)
            }
            Resource.Status.ERROR -> Resource.error(response.error)
            Resource.Status.LOADING -> Resource.loading()
        }
    }

    /**
     * On failure the response is returned unchanged and any earlier cache entry is kept, unless
     * refreshCache already cleared it.
     */
    override suspend fun getHomeItems(
        language: String,
        competition: DFLApplication.Companion.Competitions,
        refreshCache: Boolean,
    ): Resource<HomeItems?> {
        L.i("Repository", "Subscription to homeItems()")

        if (refreshCache) {
            CacheStore.homeItems = null
        }
        // For example, language "en" and competition id "C1" give the key "en/C1".
        val homeItemsKey = "$language/${competition.dflCompetitionId}"
        if (refreshCache.not() && CacheStore.homeItems != null && CacheStore.homeItemsKey == homeItemsKey) {
            L.i("Repository", "homeItems hit cache")
            return Resource.success(CacheStore.homeItems)
        }

        val response = httpDataProvider.getHomeItems(language, competition)

        if (response.status == Resource.Status.SUCCESS) {
            CacheStore.homeItems = response.data
            CacheStore.homeItemsKey = homeItemsKey
        }

        return response
    }

    /**
     * The language comes from the application's detected language, not from a parameter.
     */
    override suspend fun getHubPlaylistUrls(competitionId: String?): Result<List<HubPlaylistResponse>> =
        httpDataProvider.getPlaylistUrl(
            DFLApplication.instance.detectedLanguage,
            competitionId,
        )

    override suspend fun getLivestreamPlayout(
        oktaToken: String?,
        matchId: String,
    ): Resource<PlayoutResponse> {
        // A null or empty token returns an error with no request made.
        return if (oktaToken?.isNotEmpty() == true) {
            httpDataProvider.getLivestreamPlayout(
                url = "${BuildConfig.PLAYOUT_BASE_URL}playout-api/drm-tokens",
                oktaToken = oktaToken,
                matchId = matchId,
            )
        } else {
            Resource.error(IllegalArgumentException())
        }
    }

    /**
     * The flow is cold, so each collection refreshes the token again before fetching the profile.
     * At most one value is emitted.
     */
    override fun getOktaProfile(): Flow<Resource<ProfileResponseBody>> =
        flow {
            // Only the returned status is checked. A profile is requested only after a successful
            // refresh, and any other status emits an error and ends the flow.
            val response = authClient.refreshAccessToken(null, false)
            val responseProfile =
                when (response) {
                    Resource.Status.SUCCESS -> {
                        httpDataProvider.getOktaProfile(
                            authClient.oktaProfileEndpoint,
                            authClient.accessToken ?: "",
                        )
                    }
                    else -> {
                        emit(Resource.error(null))
                        return@flow
                    }
                }
            when (responseProfile.status) {
                Resource.Status.SUCCESS -> {
                    emit(Resource.success(responseProfile.data))
                }
                Resource.Status.ERROR -> {
                    emit(Resource.error(null))
                }
                // A LOADING result makes the flow complete without emitting anything.
                Resource.Status.LOADING -> {
                    // nothing is emitted while loading
                }
            }
        }

    /**
     * Uses the same pattern as getClubById: the key ignores language, and a hit returns through
     * the non-local return.
     */
    override suspend fun getPersonById(
        language: String,
        personId: String,
    ): Result<Person> =
        CacheStore.personsById[personId]?.let { person ->
            return Result.Success(person)
        } ?: run {
            val result = httpDataProvider.getPerson(language = language, personId = personId)
            if (result is Result.Success) {
                CacheStore.personsById[personId] = result.data
            }
            return result
        }

    override fun getPlayerSkills(
        competitionId: String,
        seasonId: String,
        playerId: String,
    ): Flow<Result<List<PlayerSkill>>> =
        firebaseDataProvider
            .getPlayerSkills(
                competitionId = competitionId,
                seasonId = seasonId,
                playerId = playerId,
            ).onEach(ListResultHandler())

    /**
     * Cached per club id without expiry, until clearCache runs.
     */
    override suspend fun getSquad(dflDatalibraryClubId: String): Result<Squad> =
        CacheStore.squadsByClubId[dflDatalibraryClubId]?.let {
            return Result.Success(it)
        } ?: run {
            val result = httpDataProvider.getSquad(dflDatalibraryClubId = dflDatalibraryClubId)
            if (result is Result.Success) {
                CacheStore.squadsByClubId[dflDatalibraryClubId] = result.data
            }
            return result
        }

    override suspend fun getVideoClip(
        playlistHost: String,
        goalClipId: String,
    ): Result<VideoClip> =
        CacheStore.videoClip?.let {
            if (it.mediaId == goalClipId) {
                return Result.Success(it)
            }
            null
        } ?: run {
            val result = httpDataProvider.getVideoClip(playlistHost, goalClipId)
            if (result is Result.Success) {
                CacheStore.videoClip = result.data
            }
            return result
        }

    override suspend fun getVideoClipsPlaylist(
        playlistUrl: String,
        mediaFilter: MediaFiltering,
        minimumSize: Int,
        loadMore: Boolean,
        refreshCache: Boolean,
        isVerticalVideo: Boolean?,
    ): Result<Playlist> {
        // For example, a URL U with a filter whose query is Q gets the key U followed directly by
        // Q.
        val cacheKey = playlistUrl + mediaFilter.toQuery()

        if (refreshCache) {
            // The entry is removed before fetching, so if the fetch fails no cached playlist is
            // left for this key.
            CacheStore.playlistsByUrl.remove(cacheKey)
        }

        // An empty placeholder with hasMore true stands in when nothing is cached. This is the
        // only place isVerticalVideo is used, because later pages keep the value stored here.
        val existingPlaylist =
            CacheStore.playlistsByUrl[cacheKey]
                ?: Playlist(
                    title = "",
                    description = "",
                    clips = listOf(),
                    hasMore = true,
                    containsVerticalVideo = isVerticalVideo,
                )

        // Enough cached clips satisfy the request unless the caller asks for more. With loadMore
        // true, a page is always fetched.
        if (existingPlaylist.clips.size >= minimumSize && loadMore == false) {
            return Result.Success(existingPlaylist)
        }
        // The offset is one-based and counts the clips kept in the cache after enrichment and
        // distinct. For example, 30 cached clips give an offset of 31.
        val offset = existingPlaylist.clips.size + 1
        // If the shortfall is over 15 clips, the page size is the larger of minimumSize and 500,
        // otherwise it is 15. With 0 cached, minimumSize 20 gives 500, 600 gives 600, and 10 gives
        // 15.
        val limit: Int =
            if (minimumSize - existingPlaylist.clips.size > 15) {
                minimumSize.coerceAtLeast(500)
            } else {
                15
            }

        return when (
            val result =
                httpDataProvider.getVideoClipsPlaylist(
                    playlistUrl = playlistUrl,
                    mediaFilter = mediaFilter,
                    pageLimit = limit,
                    offset = offset,
                )
        ) {
            is Result.Error -> return result
            is Result.Success -> {
                val enrichedClips = enrichClipsWithMatches(result.data.clips)
                // Title and description come from the newest page, but containsVerticalVideo is
                // kept from the cached playlist.
                val newPlaylist =
                 Playlist(
                    result.data.title,
                    result.data.description,
                    clips = (existingPlaylist.clips + enrichedClips).distinct(),
                    hasMore = result.data.hasMore && enrichedClips.isNotEmpty(),
                    containsVerticalVideo = existingPlaylist.containsVerticalVideo,
                )
                CacheStore.playlistsByUrl[cacheKey] = newPlaylist
                Result.Success(newPlaylist)
            }
        }
    }

    override suspend fun getVideoRecommendation(
        language: String,
        installationId: String?,
        limit: Int?,
        clubId: String?,
    ): Result<VideoRecommendation> =
        httpDataProvider.getVideoRecommendation(
            language = language,
            installationId = installationId,
            limit = limit,
            clubId = clubId,
        )

    override suspend fun getWatchlist(
        url: String,
        filter: WatchlistFiltering,
    ): Result<Watchlist> = httpDataProvider.getWatchlist(url, filter)

    /**
     * Every error is reported as an expired token, whatever the real cause was.
     */
    override suspend fun isTokenValid(
        authorizationUrl: String,
        token: String,
    ): Resource<TokenStatus> {
        val response = httpDataProvider.isTokenValid(authorizationUrl, token)
        return when (response.status) {
            Resource.Status.SUCCESS -> Resource.success(response.data)
            Resource.Status.ERROR -> Resource.error(UserAuthException.ExpiredToken)
            Resource.Status.LOADING -> Resource.loading()
        }
    }

    override suspend fun logout(
        url: String,
        token: String,
        clientId: String,
        redirectUri: String,
    ) {
        httpDataProvider.logout(url, token, clientId, redirectUri)
    }

    override fun matchById(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
    ): Flow<Result<Match>> =
        firebaseDataProvider.matchById(
            competitionId = competitionId,
            seasonId = seasonId,
            matchDayId = matchDayId,
            matchId = matchId,
        )

    override fun matchByReference(reference: String): Flow<Result<Match>> =
        firebaseDataProvider
            .matchByReference(
                reference = reference,
            )

    override fun matchesByClub(
        competitionId: String,
        seasonId: String,
        clubId: String,
    ): Flow<Result<List<PreMatchDayResult>>> =
        firebaseDataProvider
            .getRecentMatchesByClub(
                competitionId,
                seasonId,
                clubId,
            )

    override suspend fun notificationsLayout(
        installationId: String,
        clubLogoUrls: Map<String, String>,
    ): Resource<NotificationsPreferences> {
        // The layout and the opt-outs are fetched one after the other. If the opt-outs call fails
        // or returns no data, the list is empty and every setting appears checked.
        val response = httpDataProvider.notificationsLayout(installationId)
        val optOuts = httpDataProvider.notificationsOptOuts(installationId).data?.optOuts.orEmpty()
        // Each club is checked unless "editorial_<clubId>" is among the opt-outs. These
        // preferences are built even when the layout call fails, and are then discarded.
        val clubPreferences =
            clubLogoUrls
                .map {
                    ClubNotificationPreference(
                        setting =
                            Setting(
                                id = it.key,
                                isChecked = optOuts.contains("editorial_${it.key}").not(),
                            ),
                        clubLogoUrl = clubLogoUrls[it.key],
                    )
                }.toList()
        return when (response.status) {
            Resource.Status.SUCCESS -> {
                Resource.success(
                    data =
                        NotificationsPreferences(
                            breakingNews =
                                optOuts.contains("editorial").not(),
                            matchesPreferences =
                                response.data?.matchEvents?.map { event ->
                                    val key = "matches_$event"
                                    // For example, opt-outs ["matches_goal"] and events ["goal",
                                    // "kickoff"] give goal unchecked and kickoff checked. A layout
                                    // with no events gives an empty list.
                                    val enabled = optOuts.contains(key).not()
                                    MatchNotificationsPreference(
                                        setting =
                                            Setting(
                                                id = key,
                                                isChecked = enabled,
                                            ),
                                    )
                                }.orEmpty(),
                            clubPreferences = clubPreferences,
                        ),
                )
            }
            // The provider's original error is replaced by a generic exception.
            Resource.Status.ERROR -> Resource.error(Exception("Error fetching notifications layout"))
            Resource.Status.LOADING -> Resource.loading()
        }
    }

    override suspend fun refreshToken(
        endpoint: String,
        token: Token,
        redirectUri: String,
        clientId: String,
    ): Resource<Token> {
        // Status mapping is the same as in activateAccount, and the provider's error is kept.
        val response = httpDataProvider.refreshAccessToken(endpoint, token, clientId = clientId, redirectUri = redirectUri)
        return when (response.status) {
            Resource.Status.SUCCESS -> Resource.success(response.data)
            Resource.Status.ERROR -> Resource.error(response.error)
            Resource.Status.LOADING -> Resource.loading()
        }
    }

    override fun saveNotificationOptOuts(
        optOuts: List<String>,
        installationId: String,
    ) {
        // Hands the final opt-out list to the application's notifications settings manager.
        DFLApplication.instance.notificationsSettingsManager.saveSettings(optOuts, installationId)
    }

    /**
     * Every club preference passed in becomes an "editorial_<id>" opt-out, whatever its isChecked
     * value. Duplicates are not removed.
     */
    override fun saveNotificationSettings(
        optOuts: List<String>,
        clubPreferences: List<ClubNotificationPreference>,
        installationId: String,
        persistence: Persistence,
    ) {
        val resultList = mutableListOf<String>()
        resultList.addAll(optOuts)
        resultList.addAll(
            clubPreferences.map { preference ->
                "editorial_${preference.setting.id}"
            },
        )
        // The list is saved to local persistence first and then handed to saveNotificationOptOuts,
        // and both get the same combined list.
        persistence.saveNotificationsSettings(resultList.toList())
        saveNotificationOptOuts(resultList.toList(), installationId)
    }

    override fun tableItem(competitionId: String): Flow<Result<Table>> =
        firebaseDataProvider
            .tableItem(
                competitionId = competitionId,
            )

    override suspend fun updateOktaProfile(body: OktaProfileRequestBody): Resource<ProfileResponseBody> {
        // Reads the lazily injected client once. Unlike getOktaProfile, no token refresh happens
        // before the post, and a missing token is sent as an empty string.
        val authClient = authClient
        return httpDataProvider.postOktaProfile(authClient.oktaProfileEndpoint, authClient.accessToken ?: "", body)
    }

    companion object
}

/*
 * Declares one data-access contract covering configuration, matches, tables, player stats, clubs,
 * videos, notifications and account sessions. Lookups that stream return a Flow of Result, so
 * callers collect outcomes over time. One-shot calls suspend and return a single Result or
 * Resource. Several account and notification calls return a nullable Resource, so callers must
 * treat null as its own outcome, apart from whatever the Resource wraps.
 */
package com.ixlalia.repository

import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.account.model.OktaProfileRequestBody
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.account.model.Token
import com.ixlalia.account.model.TokenStatus
import com.ixlalia.home.VideoClip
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
import com.ixlalia.more.notifications.model.NotificationsPreferences
import com.ixlalia.persistence.Persistence
import com.ixlalia.videos.hub.model.HubPlaylistResponse
import com.ixlalia.videos.model.PlayoutResponse
import kotlinx.coroutines.flow.Flow

/**
 * Silences the static-analysis limit on function count for this wide interface.
 */
@Suppress("TooManyFunctions")
interface Repository {

    fun configuration(): Flow<Result<AppConfiguration>>

    suspend fun getGames(language: String): Resource<GamesDataItem>

    /**
     * The payload type is nullable, so even a returned Resource may carry no HomeItems, and
     * callers must check for that case.
     */
    suspend fun getHomeItems(
        language: String,
        competition: DFLApplication.Companion.Competitions,
        refreshCache: Boolean
    ): Resource<HomeItems?>

    fun matchByReference(reference: String): Flow<Result<Match>>

    /**
     * Identifies a match by four separate ids, whereas matchByReference needs only a single
     * reference string.
     */
    fun matchById(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<Match>>

    fun getPlayerSkills(
        competitionId: String,
        seasonId: String,
        playerId: String
    ): Flow<Result<List<PlayerSkill>>>

    fun allMatches(
        competitionId: String,
        seasonId: String
    ): Flow<Result<List<Match>>>

    fun tableItem(competitionId: String): Flow<Result<Table>>

    /**
     * Returns skill lists grouped under string keys, while getPlayerSkills covers one playerId;
     * DflRepositoryGetAllPlayersSkillsClosure handles such a map by sorting each list by index.
     */
    fun getAllPlayersSkills(competitionId: String, seasonId: String): Flow<Result<Map<String, List<PlayerSkill>>>>

    /**
     * oktaToken is nullable, so the call must also be made without a token.
     */
    suspend fun getLivestreamPlayout(oktaToken: String?, matchId: String): Resource<PlayoutResponse>

    /**
     * Null is a distinct result here, separate from an error Resource, so callers need both
     * checks.
     */
    suspend fun getClubs(language: String, competition: DFLApplication.Companion.Competitions): Resource<List<Club>>?

    suspend fun getClubById(language: String, clubId: String): Result<Club>

    suspend fun getHubPlaylistUrls(competitionId: String?): Result<List<HubPlaylistResponse>>

    /**
     * isVerticalVideo defaults to false when it is omitted, and the call also accepts null for it.
     */
    suspend fun getVideoClipsPlaylist(
        playlistUrl: String,
        mediaFilter: MediaFiltering,
        minimumSize: Int,
        loadMore: Boolean,
        refreshCache: Boolean,
        isVerticalVideo: Boolean? = false
    ): Result<Playlist>

    suspend fun getVideoClip(
        playlistHost: String,
        goalClipId: String
    ): Result<VideoClip>

    /**
     * It is synchronous and returns nothing, so callers get no signal about what was cleared.
     */
    fun clearCache()

    /**
     * The rankings cover only one club within the given competition and season.
     */
    fun fantasyPlayerRankingsByClubId(
        competitionId: String,
        seasonId: String,
        clubId: String
    ): Flow<Result<List<FantasyPlayerRanking>>>

    fun matchesByClub(
        competitionId: String,
        seasonId: String,
        clubId: String
    ): Flow<Result<List<PreMatchDayResult>>>

    /**
     * Apart from language, every argument is optional: installationId, limit and clubId may each
     * be null.
     */
    suspend fun getVideoRecommendation(
        language: String,
        installationId: String?,
        limit: Int?,
        clubId: String?
    ): Result<VideoRecommendation>

    suspend fun getWatchlist(
        url: String,
        filter: WatchlistFiltering
    ): Result<Watchlist>

    suspend fun getSquad(dflDatalibraryClubId: String): Result<Squad>

    suspend fun getPersonById(language: String, personId: String): Result<Person>

    /**
     * The club logo URLs come from the caller as a string map. Because the return type is a
     * nullable Resource, null is a possible result.
     */
    suspend fun notificationsLayout(
        installationId: String,
        clubLogoUrls: Map<String, String>
    ): Resource<NotificationsPreferences>?

    fun saveNotificationOptOuts(optOuts: List<String>, installationId: String)

    /**
     * Unlike saveNotificationOptOuts, it also takes club preferences and a Persistence instance.
     * It returns Unit, so no result reports success or failure.
     */
    fun saveNotificationSettings(
        optOuts: List<String>,
        clubPreferences: List<ClubNotificationPreference>,
        installationId: String,
        persistence: Persistence
    )

    /**
     * A success carries no data, since the payload is Unit, and null is a separate outcome from an
     * error.
     */
    suspend fun activateAccount(
        endpoint: String,
        recoveryToken: String
    ): Resource<Unit>?

    suspend fun getAccessToken(
        authCode: String,
        clientId: String,
        codeVerifier: String,
        redirectUri: String
    ): Resource<Token>?

    suspend fun isTokenValid(
        authorizationUrl: String,
        token: String
    ): Resource<TokenStatus>?

    suspend fun refreshToken(
        endpoint: String,
        token: Token,
        redirectUri: String,
        clientId: String
    ): Resource<Token>?

    suspend fun logout(
        url: String,
        token: String,
        clientId: String,
        redirectUri: String
    )

    /**
     * It takes no arguments, so the implementation chooses which profile to load, and the results
     * arrive as a stream of Resource values.
     */
    fun getOktaProfile(): Flow<Resource<ProfileResponseBody>>

    /**
     * Callers receive a profile body back in the Resource, not just a status, and must still
     * handle null.
     */
    suspend fun updateOktaProfile(
        body: OktaProfileRequestBody
    ): Resource<ProfileResponseBody>?
}

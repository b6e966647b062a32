/*
 * Gives callers one entry point for the app's HTTP calls: each method forwards to
 * HttpRequestManager and then either returns its answer as is or reshapes it. When a call returns
 * raw data, that data goes through HttpResponseModelConverter and is cast to the expected model
 * type. Two result wrappers are in play: Resource, branched on its status field, and Result,
 * matched as Success or Error. Only the Result-returning conversion paths catch exceptions thrown
 * by conversion or casting. The class keeps no state beyond its two injected collaborators, so
 * calls need no particular order.
 */
package com.ixlalia.http

import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.account.model.OktaIntrospectRequestBody
import com.ixlalia.account.model.OktaProfileRequestBody
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.account.model.Token
import com.ixlalia.account.model.TokenStatus
import com.ixlalia.home.VideoClip
import com.ixlalia.http.requestmodel.privacy.PrivacySettingsRequestBody
import com.ixlalia.http.requestmodel.push.ClubSubscriptionsRequestBody
import com.ixlalia.http.requestmodel.push.RegistrationRequestBody
import com.ixlalia.http.requestmodel.push.SubscriptionRequestBody
import com.ixlalia.http.responsemodel.push.GetMatchSubscriptionsResponse
import com.ixlalia.model.Broadcasters
import com.ixlalia.model.club.Club
import com.ixlalia.model.club.Squad
import com.ixlalia.model.game.GamesDataItem
import com.ixlalia.model.home.HomeItems
import com.ixlalia.model.home.Playlist
import com.ixlalia.model.home.VideoRecommendation
import com.ixlalia.model.home.Watchlist
import com.ixlalia.model.person.Person
import com.ixlalia.more.notifications.model.NotificationsResponse
import com.ixlalia.more.notifications.model.OptOutsRequest
import com.ixlalia.more.notifications.model.OptOutsResponse
import com.ixlalia.videos.hub.model.HubPlaylistResponse
import com.ixlalia.videos.model.PlayoutResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds only the request manager, which performs the calls, and the converter, which turns raw
 * responses into models; both are supplied by the caller.
 */
class HttpDataProvider(
    private val requestManager: HttpRequestManager,
    private val responseModelConverter: HttpResponseModelConverter
) {

    /**
     * The call's outcome is discarded and it runs on the caller's coroutine context, with no
     * dispatcher switch.
     */
    suspend fun logout(url: String, token: String, clientId: String, redirectUri: String) {
        requestManager.logout(url, token, clientId, redirectUri)
    }

    /**
     * Switches to Dispatchers.IO and wraps the bare token string in an introspection request body
     * before delegating.
     */
    suspend fun isTokenValid(url: String, token: String): Resource<TokenStatus> =
        withContext(Dispatchers.IO) { requestManager.isTokenValid(url, OktaIntrospectRequestBody(token)) }

    /**
     * Unlike refreshAccessToken, this takes no URL and does not switch dispatchers, so it runs
     * wherever the caller's coroutine runs.
     */
    suspend fun getAccessToken(
        authCode: String,
        clientId: String,
        codeVerifier: String,
        redirectUri: String
    ): Resource<Token> = requestManager.getAccessToken(authCode, clientId, codeVerifier, redirectUri)

    /**
     * Runs on Dispatchers.IO; the whole Token object is forwarded, not just one of its strings.
     */
    suspend fun refreshAccessToken(
        url: String,
        token: Token,
        clientId: String,
        redirectUri: String
    ): Resource<Token> = withContext(Dispatchers.IO) { requestManager.refreshAccessToken(url, token, clientId, redirectUri) }

    suspend fun postOktaProfile(url: String, token: String, body: OktaProfileRequestBody): Resource<ProfileResponseBody> =
        requestManager.postOktaProfile(url, token, body)

    suspend fun getOktaProfile(url: String, token: String): Resource<ProfileResponseBody> =
        requestManager.getOktaProfile(url, token)

    /**
     * Only SUCCESS triggers conversion; every other status becomes an error with null data. The
     * cast to HomeItems is not guarded, so a converter returning another type throws
     * ClassCastException out of this suspend function rather than producing an error Resource.
     */
    suspend fun getHomeItems(language: String, competition: DFLApplication.Companion.Competitions): Resource<HomeItems> {
        val result = requestManager.sendHomeRequest(language, competition)
        return when (result.status) {
            Resource.Status.SUCCESS -> Resource.success(responseModelConverter.convert(result.data) as HomeItems)
            else -> Resource.error(result.error, null)
        }
    }

    /**
     * Same shape as getHomeItems, but the error branch passes only the error, so the data value is
     * whatever Resource.error uses by default.
     */
    suspend fun getGames(language: String): Resource<GamesDataItem> {
        val result = requestManager.getGames(language)
        return when (result.status) {
            Resource.Status.SUCCESS -> Resource.success(responseModelConverter.convert(result.data) as GamesDataItem)
            else -> Resource.error(result.error)
        }
    }

    /**
     * The declared type is Result<out VideoClip> so the Error branch can return the manager's
     * result unchanged.
     */
    suspend fun getVideoClip(playlistHost: String, mediaId: String): Result<out VideoClip> {
        return when (val result = requestManager.sendPlaylistRequest(playlistHost, mediaId)) {
            is Result.Success -> {
                try {
                    // Takes the first clip of the converted playlist. A playlist with three clips
                    // yields clips[0]; an empty list throws IndexOutOfBoundsException, which is
                    // caught below and returned as Result.Error, as is a failed cast.
                    Result.Success((responseModelConverter.convert(result.data) as Playlist).clips[0])
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            is Result.Error -> result
        }
    }

    /**
     * Paging arguments default to null and are forwarded unchanged. Conversion and cast failures
     * are caught and returned as Result.Error, while errors from the request manager pass through
     * as they are.
     */
    suspend fun getVideoClipsPlaylist(playlistUrl: String, mediaFilter: MediaFiltering, pageLimit: Int? = null, offset: Int? = null): Result<Playlist> {
        return when (val result = requestManager.sendVideoClipsPlayListRequest(playlistUrl, mediaFilter, pageLimit, offset)) {
            is Result.Success -> try { Result.Success(responseModelConverter.convert(result.data) as Playlist) } catch (e: Exception) { Result.Error(e) }
            is Result.Error -> result
        }
    }

    suspend fun getClubSubscriptions(installationId: String): Resource<List<String>?> {
        val result = requestManager.requestClubSubscriptions(installationId)
        return when (result.status) {
            // Only the club id list is exposed; a successful response with null data becomes a
            // success carrying a null list, not an error.
            Resource.Status.SUCCESS -> Resource.success(result.data?.clubIds)
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun getMatchSubscriptions(installationId: String): Resource<GetMatchSubscriptionsResponse?> {
        val result = requestManager.requestMatchSubscriptions(installationId)
        return when (result.status) {
            // Passes the response object through without conversion; the data may be null on
            // success.
            Resource.Status.SUCCESS -> Resource.success(result.data)
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun getLivestreamPlayout(url: String, oktaToken: String, matchId: String): Resource<PlayoutResponse> =
        requestManager.getLiveStreamPlayout(url, oktaToken, matchId)

    /**
     * Sends [favoriteClubs] as the club subscriptions of the installation
     */
    suspend fun updateClubSubscriptions(
        installationId: String,
        favoriteClubs: List<String>
    ): Resource<Unit> {
        // The response body is ignored; success collapses to Unit, so callers learn only whether
        // the update worked.
        val result = requestManager.requestClubSubscriptionsUpdate(
            installationId,
            ClubSubscriptionsRequestBody(favoriteClubs)
        )
        return when (result.status) {
            Resource.Status.SUCCESS -> Resource.success(Unit)
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun updateMatchSubscription(
        installationId: String,
        matchId: String,
        requestPush: Boolean
    ): Resource<Unit> {
        // The push flag is wrapped in a request body; the match id travels as its own argument to
        // the manager.
        val result = requestManager.requestMatchSubscriptionUpdate(
            installationId,
            matchId,
            SubscriptionRequestBody(requestPush)
        )
        return when (result.status) {
            Resource.Status.SUCCESS -> Resource.success(Unit)
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun getEpgData(competitionId: String, seasonId: String, matchDayId: String): Resource<Broadcasters> {
        val result = requestManager.sendEPGRequest(
            competitionId,
            seasonId,
            matchDayId
        )
        return when (result.status) {
            // As with the home items, the Broadcasters cast is outside any try, so a type mismatch
            // throws instead of becoming an error Resource.
            Resource.Status.SUCCESS -> Resource.success(responseModelConverter.convert(result.data) as Broadcasters)
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun registerPushToken(
        installationId: String,
        appVersion: String,
        pushToken: String,
        language: String,
        userCiamId: String?
    ): Resource<Unit> {
        // The platform field is fixed to "android". The body arguments are positional, so their
        // order must match RegistrationRequestBody's constructor. userCiamId may be null and is
        // sent as given.
        val result = requestManager.requestPushRegistration(
            installationId,
            RegistrationRequestBody(
                pushToken,
                "android",
                userCiamId,
                appVersion,
                language
            )
        )
        return when (result.status) {
            Resource.Status.SUCCESS -> Resource.success(Unit)
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun getPlaylistUrl(language: String, competitionId: String?): Result<List<HubPlaylistResponse>> {
        // Both branches are rebuilt rather than returned; the error keeps only the throwable.
        return when (val result = requestManager.getPlaylistUrl(language, competitionId)) {
            is Result.Success -> Result.Success(result.data)
            is Result.Error -> Result.Error(result.throwable)
        }
    }

    /**
     * Converts on success and maps any conversion or cast exception to Result.Error; the
     * getPerson, getVideoRecommendation, getClub and getSquad methods below follow the same
     * pattern.
     */
    suspend fun getWatchlist(url: String, filter: WatchlistFiltering): Result<Watchlist> {
        return when (val result = requestManager.sendWatchlistRequest(url, filter)) {
            is Result.Success -> {
                try {
                    Result.Success(responseModelConverter.convert(result.data) as Watchlist)
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            is Result.Error -> result
        }
    }

    suspend fun getPerson(language: String, personId: String): Result<Person> {
        return when (val result = requestManager.sendPersonRequest(language, personId)) {
            is Result.Success -> {
                try {
                    Result.Success(responseModelConverter.convert(result.data) as Person)
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            is Result.Error -> result
        }
    }

    suspend fun getVideoRecommendation(
        language: String,
        installationId: String?,
        limit: Int?,
        clubId: String?
    ): Result<VideoRecommendation> {
        // The nullable installation id, limit and club id are forwarded as given; no defaults are
        // applied here.
        return when (val result = requestManager.sendVideoRecommendationsRequest(language, installationId, limit, clubId)) {
            is Result.Success -> {
                try {
                    Result.Success(responseModelConverter.convert(result.data) as VideoRecommendation)
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            is Result.Error -> result
        }
    }

    suspend fun getClubs(language: String, competition: DFLApplication.Companion.Competitions): Resource<List<Club>> {
        val result = requestManager.sendClubsRequest(
            language, competition
        )
        return when (result.status) {
            // The cast to List<Club> checks only that the value is a List, because generic element
            // types are erased at runtime; a wrong element type would fail later when an element
            // is used. This cast is also not wrapped in a try.
            Resource.Status.SUCCESS -> Resource.success(
                responseModelConverter.convertClubList(result.data) as List<Club>
            )
            else -> Resource.error(result.error, null)
        }
    }

    suspend fun getClub(language: String, clubId: String): Result<Club> {
        return when (val result = requestManager.sendGetClubRequest(language, clubId)) {
            is Result.Success -> {
                try {
                    Result.Success(responseModelConverter.convert(result.data) as Club)
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            is Result.Error -> result
        }
    }

    /**
     * Takes only the club id, with no language argument, unlike getClub.
     */
    suspend fun getSquad(dflDatalibraryClubId: String): Result<Squad> {
        return when (val result = requestManager.sendSquadRequest(dflDatalibraryClubId)) {
            is Result.Success -> {
                try {
                    Result.Success(responseModelConverter.convert(result.data) as Squad)
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
            is Result.Error -> result
        }
    }

    /**
     * The three notification methods below return the manager's Resource unchanged.
     */
    suspend fun notificationsOptOuts(installationId: String): Resource<OptOutsResponse> = requestManager.notificationsOptOuts(installationId)

    suspend fun notificationsLayout(installationId: String): Resource<NotificationsResponse> = requestManager.notificationsLayout(installationId)

    suspend fun saveNotificationsOptOuts(optOuts: OptOutsRequest, installationId: String): Resource<Boolean> = requestManager.saveNotificationsOptOuts(optOuts, installationId)

    /**
     * Returns the manager's Boolean directly, without a Resource or Result wrapper.
     */
    suspend fun postPrivacySettings(
        matomoUserId: String,
        privacySettingsRequestBody: PrivacySettingsRequestBody
    ): Boolean = requestManager.postPrivacySettingsRequest(matomoUserId, privacySettingsRequestBody)

    /**
     * Passes the recovery token to the given endpoint and returns the manager's Resource
     * unchanged.
     */
    suspend fun activateAccount(endpoint: String, recoveryToken: String): Resource<Unit> =
        requestManager.activateAccount(endpoint, recoveryToken)
}

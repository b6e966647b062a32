/*
 * Builds one OkHttp client with the given timeouts and the RequestInterceptor, then two Retrofit
 * services on it: one for the API base URL and one for the push base URL. Both services convert
 * with scalars first and then the application's Gson. Most public methods hand a single service
 * call to one of three private wrappers that move it to the IO dispatcher and turn any thrown
 * Exception into an error value. resource and result pass the call's value through, while
 * succeeded only checks the HTTP status. The playlist fetch is the one call that bypasses these
 * wrappers.
 */
package com.ixlalia.http

import com.ixlalia.BuildConfig
import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.account.model.ActivateRequestBody
import com.ixlalia.account.model.OktaIntrospectRequestBody
import com.ixlalia.account.model.OktaProfileRequestBody
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.account.model.Token
import com.ixlalia.account.model.TokenStatus
import com.ixlalia.http.requestmodel.privacy.PrivacySettingsRequestBody
import com.ixlalia.http.requestmodel.push.ClubSubscriptionsRequestBody
import com.ixlalia.http.requestmodel.push.RegistrationRequestBody
import com.ixlalia.http.requestmodel.push.SubscriptionRequestBody
import com.ixlalia.more.notifications.model.NotificationsResponse
import com.ixlalia.more.notifications.model.OptOutsRequest
import com.ixlalia.more.notifications.model.OptOutsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Makes the app's HTTP requests: the API through [DFLCoreService] and [DFLPushService], the sign-in
 * (Okta) endpoints, and the media playlists. Failures come back as [Resource.error] or [Result.Error].
 */
class HttpRequestManager(httpTimeoutSeconds: Long) {

    /**
     * Shared by both Retrofit instances and public. The timeout applies to connecting and to each
     * read separately, so 30 allows up to 30 s to connect and up to 30 s of waiting on any single
     * read, not 30 s in total.
     */
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(httpTimeoutSeconds, TimeUnit.SECONDS)
        .readTimeout(httpTimeoutSeconds, TimeUnit.SECONDS)
        .addInterceptor(RequestInterceptor())
        .build()

    /**
     * Converter order matters: Retrofit asks factories in the order they were added, so the
     * scalars converter handles String and primitive bodies as plain text and everything else goes
     * to Gson.
     */
    private fun retrofit(baseUrl: String) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(DFLApplication.instance.gson))
        .build()

    /**
     * Properties initialise top to bottom, so okHttpClient has to stay declared above these two
     * services. Building them also reads DFLApplication.instance.gson, so the application instance
     * must exist before this manager is constructed.
     */
    val coreService: DFLCoreService = retrofit(BuildConfig.API_BASE_URL).create(DFLCoreService::class.java)

    val pushService: DFLPushService = retrofit(BuildConfig.PUSH_BASE_URL).create(DFLPushService::class.java)

    /**
     * Catches Exception only, so an Error thrown by the call still propagates; any other failure,
     * such as a network or parsing error, becomes Resource.error carrying that exception.
     */
    private suspend fun <T> resource(call: suspend () -> T): Resource<T> = withContext(Dispatchers.IO) {
        try {
            Resource.success(call())
        } catch (e: Exception) {
            Resource.error(e)
        }
    }

    /**
     * Same as resource but returns the Result type, which the playlist, watchlist, recommendation
     * and club detail calls use.
     */
    private suspend fun <T> result(call: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        try {
            Result.Success(call())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The call returns a Retrofit Response, so a non-2xx status arrives as a value rather than an
     * exception. The body is ignored, and a 404, for example, becomes
     * Resource.error(HttpStatusException(404)) with the message HTTP 404.
     */
    private suspend fun succeeded(call: suspend () -> Response<*>): Resource<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = call()
            if (response.isSuccessful) Resource.success(Unit) else Resource.error(HttpStatusException(response.code()))
        } catch (e: Exception) {
            Resource.error(e)
        }
    }

    // ---------------------------------------------------------------- sign-in

    suspend fun getAccessToken(authCode: String, clientId: String, codeVerifier: String, redirectUri: String): Resource<Token> =
        resource { coreService.getAccessToken(BuildConfig.AUTH_BASE_URL + TOKEN_PATH, clientId, authCode, codeVerifier, redirectUri, "authorization_code") }

    /**
     * The refresh request carries both the current access token and the refresh token, with grant
     * type refresh_token. The url is the full endpoint supplied by the caller, not built from a
     * base URL here.
     */
    suspend fun refreshAccessToken(url: String, token: Token, clientId: String, redirectUri: String): Resource<Token> =
        resource { coreService.refreshAccessToken(url, token.accessToken, clientId, redirectUri, "refresh_token", token.refreshToken) }

    /**
     * The Resource is dropped, so a failed logout is silent and the caller cannot tell it from a
     * successful one.
     */
    suspend fun logout(url: String, token: String, clientId: String, redirectUri: String) {
        resource { coreService.logout(url, token, clientId, redirectUri) }
    }

    suspend fun isTokenValid(url: String, body: OktaIntrospectRequestBody): Resource<TokenStatus> =
        resource { coreService.isTokenValid(url, body) }

    /**
     * The Bearer prefix is added here, so callers pass the bare token; the same holds for
     * postOktaProfile and getLiveStreamPlayout.
     */
    suspend fun getOktaProfile(url: String, token: String): Resource<ProfileResponseBody> =
        resource { coreService.getOktaProfile(url, "Bearer $token") }

    suspend fun postOktaProfile(url: String, token: String, body: OktaProfileRequestBody): Resource<ProfileResponseBody> =
        resource { coreService.postOktaProfile(url, "Bearer $token", body) }

    /**
     * Only the status counts: the recovery token is wrapped in ActivateRequestBody, and any 2xx
     * gives Resource.success(Unit).
     */
    suspend fun activateAccount(endpoint: String, recoveryToken: String): Resource<Unit> =
        succeeded { coreService.activateAccount(endpoint, ActivateRequestBody(recoveryToken)) }

    // ---------------------------------------------------------------- content

    suspend fun sendHomeRequest(language: String, competition: DFLApplication.Companion.Competitions) =
        resource { coreService.getHome(language, competition.dflCompetitionId) }

    suspend fun getGames(language: String) = resource { coreService.getGames(language) }

    /**
     * Does not go through the wrappers, so nothing here catches failures. MediaPlaylistFetch runs
     * on the IO dispatcher with this manager, and whatever it returns or throws reaches the
     * caller.
     */
    suspend fun sendPlaylistRequest(host: String, mediaId: String) =
        withContext(Dispatchers.IO, MediaPlaylistFetch(host, mediaId, this))

    /**
     * An empty filter query is sent as null instead of an empty value; pageLimit and offset are
     * passed through as given, null included.
     */
    suspend fun sendVideoClipsPlayListRequest(url: String, mediaFilter: MediaFiltering, pageLimit: Int?, offset: Int?) =
        result { coreService.getGoalClipsPlaylist(url, mediaFilter.toQuery().ifEmpty { null }, pageLimit = pageLimit, offset = offset) }

    suspend fun sendWatchlistRequest(url: String, filter: WatchlistFiltering) =
        result { coreService.getWatchList(url, filter.toQuery()) }

    suspend fun getPlaylistUrl(language: String, competitionId: String?) =
        result { coreService.getPlaylistUrls(language, competitionId) }

    suspend fun sendVideoRecommendationsRequest(language: String, installationId: String?, limit: Int?, clubId: String?) =
        result { coreService.getVideoRecommendations(language, installationId, limit, clubId) }

    suspend fun getLiveStreamPlayout(url: String, oktaToken: String, matchId: String) =
        resource { coreService.getLiveStreamPlayout(url, "Bearer $oktaToken", matchId) }

    suspend fun sendEPGRequest(competitionId: String, seasonId: String, matchDayId: String) =
        resource { coreService.getBroadcasters(competitionId, seasonId, matchDayId) }

    suspend fun sendClubsRequest(language: String, competition: DFLApplication.Companion.Competitions) =
        resource { coreService.getClubs(language, competition.dflCompetitionId) }

    suspend fun sendGetClubRequest(language: String, clubId: String) = result { coreService.getClub(language, clubId) }

    suspend fun sendSquadRequest(dflDatalibraryClubId: String) = result { coreService.getSquad(dflDatalibraryClubId) }

    suspend fun sendPersonRequest(language: String, personId: String) = result { coreService.getPerson(language, personId) }

    /**
     * Reduced to a Boolean that is true only for status SUCCESS, so the exception or HTTP code of
     * a failure is lost to the caller.
     */
    suspend fun postPrivacySettingsRequest(matomoUserId: String, body: PrivacySettingsRequestBody): Boolean =
        succeeded { coreService.postPrivacySettings(matomoUserId, body) }.status == Resource.Status.SUCCESS

    // ---------------------------------------------------------------- push

    suspend fun requestPushRegistration(installationId: String, body: RegistrationRequestBody) =
        succeeded { pushService.registerDevice(installationId, body) }

    /**
     * Every push call goes to pushService keyed by the installation id: reads use resource, while
     * registration and updates use succeeded.
     */
    suspend fun requestMatchSubscriptions(installationId: String) =
        resource { pushService.getMatchSubscriptions(installationId) }

    suspend fun requestMatchSubscriptionUpdate(installationId: String, matchId: String, body: SubscriptionRequestBody) =
        succeeded { pushService.updateMatchSubscription(installationId, matchId, body) }

    suspend fun requestClubSubscriptions(installationId: String) =
        resource { pushService.getClubSubscriptions(installationId) }

    suspend fun requestClubSubscriptionsUpdate(installationId: String, body: ClubSubscriptionsRequestBody) =
        succeeded { pushService.updateClubSubscriptions(installationId, body) }

    suspend fun notificationsLayout(installationId: String): Resource<NotificationsResponse> =
        resource { pushService.notificationsLayout(installationId) }

    suspend fun notificationsOptOuts(installationId: String): Resource<OptOutsResponse> =
        resource { pushService.notificationsOptOuts(installationId) }

    /**
     * Turns the Resource<Unit> from succeeded into a Resource<Boolean>: true on success, otherwise
     * the same error with false as data.
     */
    suspend fun saveNotificationsOptOuts(optOuts: OptOutsRequest, installationId: String): Resource<Boolean> =
        succeeded { pushService.saveNotificationsOptOuts(optOuts, installationId) }.let {
            if (it.status == Resource.Status.SUCCESS) Resource.success(true) else Resource.error(it.error, false)
        }

    /** A response whose status is not a success. */
    class HttpStatusException(val code: Int) : Exception("HTTP $code")

    private companion object {
        /**
         * Appended to AUTH_BASE_URL by plain string concatenation, not URL resolution, so the base
         * URL must end in a slash for the path to land right.
         */
        const val TOKEN_PATH = "oauth2/default/v1/token"
    }
}

/*
 * Declares the Retrofit suspend endpoints for account tokens, profiles, home, video, broadcaster,
 * consent, club and person requests. Methods taking a @Url parameter receive a complete address
 * from the caller and ignore the configured base URL, while the rest use relative paths resolved
 * against it. Endpoints returning a model type throw on a non-2xx reply, whereas those returning
 * Response<Unit> leave the status check to the caller.
 */
package com.ixlalia.http

import com.ixlalia.account.model.ActivateRequestBody
import com.ixlalia.account.model.OktaIntrospectRequestBody
import com.ixlalia.account.model.OktaProfileRequestBody
import com.ixlalia.account.model.ProfileResponseBody
import com.ixlalia.account.model.Token
import com.ixlalia.account.model.TokenStatus
import com.ixlalia.http.requestmodel.privacy.PrivacySettingsRequestBody
import com.ixlalia.http.responsemodel.BroadcastersResponse
import com.ixlalia.http.responsemodel.club.ClubResponse
import com.ixlalia.http.responsemodel.club.SquadResponse
import com.ixlalia.http.responsemodel.home.HomeResponse
import com.ixlalia.http.responsemodel.home.PlaylistResponse
import com.ixlalia.http.responsemodel.home.VideoRecommendationResponse
import com.ixlalia.http.responsemodel.home.WatchlistResponse
import com.ixlalia.http.responsemodel.person.PersonResponse
import com.ixlalia.model.game.GamesResponse
import com.ixlalia.videos.hub.model.HubPlaylistResponse
import com.ixlalia.videos.model.PlayoutResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface DFLCoreService {
    // auth
    @Headers("Content-Type: application/x-www-form-urlencoded", "x-dflds-bundesliga-app-android: true")
    @POST
    suspend fun activateAccount(@Url url: String, @Body body: ActivateRequestBody): Response<Unit>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    suspend fun getAccessToken(
        @Url url: String,
        @Query("client_id") clientId: String,
        @Query("code") code: String,
        @Query("code_verifier") codeVerifier: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("grant_type") grantType: String
    ): Token

    /**
     * Sends the current token in a header named bearer-token and the refresh token as a query
     * parameter, and returns the new Token; cache-control: no-cache asks caches not to serve a
     * stored reply.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json", "cache-control: no-cache")
    @POST
    suspend fun refreshAccessToken(
        @Url url: String,
        @Header("bearer-token") token: String,
        @Query("client_id") clientId: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String
    ): Token

    /**
     * Uses DELETE with the token in the bearer-token header, and the reply is deserialized into a
     * Token.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json", "cache-control: no-cache")
    @DELETE
    suspend fun logout(
        @Url url: String,
        @Header("bearer-token") token: String,
        @Query("client_id") clientId: String,
        @Query("redirect_uri") redirectUri: String
    ): Token

    /**
     * The Authorization value is sent exactly as passed, so the caller must include any scheme
     * prefix it needs.
     */
    @Headers("x-dflds-bundesliga-app-android: true")
    @GET
    suspend fun getOktaProfile(
        @Url url: String,
        @Header("Authorization") token: String
    ): ProfileResponseBody

    @Headers("x-dflds-bundesliga-app-android: true")
    @POST
    suspend fun postOktaProfile(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body body: OktaProfileRequestBody
    ): ProfileResponseBody

    /**
     * Only the Content-Type header is set here, so whether the introspection body is actually
     * form-encoded depends on the converter Retrofit is configured with.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded", "x-dflds-bundesliga-app-android: true")
    @POST
    suspend fun isTokenValid(
        @Url url: String,
        @Body token: OktaIntrospectRequestBody
    ): TokenStatus

    // home
    @GET("home/{competition}")
    suspend fun getHome(
            @Header("Accept-Language") lang: String,
            @Path("competition") competition: String): HomeResponse
    // video

    @GET("videohub")
    suspend fun getPlaylistUrls(
        @Header("Accept-Language") language: String,
        @Query("competitionId") competitionId: String?
    ): List<HubPlaylistResponse>

    /**
     * Sends X-Version: 2 along with the language header on every call.
     */
    @GET("games")
    @Headers("Content-Type: application/x-www-form-urlencoded", "X-Version: 2")
    suspend fun getGames(@Header("Accept-Language") lang: String): GamesResponse

    @GET
    suspend fun getPlaylist(
        @Url url: String): PlaylistResponse

    /**
     * With encoded = true, Retrofit does not percent-encode mediaIds, so the caller must pass a
     * value that is already safe for a URL.
     */
    @GET
    suspend fun getWatchList(
        @Url url: String,
        @Query(value = "media_ids", encoded = true) mediaIds: String): WatchlistResponse

    /**
     * Retrofit drops query parameters whose value is null, so with the defaults only
     * media_filtering_mode=any is added to the URL. Because mediaFilter is not re-encoded, a
     * filter string such as MediaFiltering.toQuery output keeps its colons and commas literal, for
     * example competitionId:C,scoreClubId:A.
     */
    @GET
    suspend fun getGoalClipsPlaylist(
        @Url url: String?,
        @Query(value = "media_filtering", encoded = true) mediaFilter: String? = null,
        @Query(value = "media_filtering_mode", encoded = true) mediaFilteringMode: String = "any",
        @Query("page_limit") pageLimit: Int? = null,
        @Query("page_offset") offset: Int? = null
        ): PlaylistResponse

    /**
     * Both the Okta token and the match id travel as headers, and the token is sent as given.
     */
    @GET
    suspend fun getLiveStreamPlayout(
        @Url url: String,
        @Header("Authorization") oktaToken: String,
        @Header("x-match-id") matchId: String): PlayoutResponse

    // presentation
    @GET("recommendations/video/short")
    suspend fun getVideoRecommendations(
        @Header("Accept-Language") lang: String,
        @Query("installationId") installationId: String?,
        @Query("limit") limit: Int?,
        @Query("clubId") clubId: String?): VideoRecommendationResponse

    // broadcasters
    @GET("epg/{competitionId}/{seasonId}/{matchDayId}")
    suspend fun getBroadcasters(
        @Path("competitionId") competitionId: String,
        @Path("seasonId") seasonId: String,
        @Path("matchDayId") matchDayId: String): BroadcastersResponse

    // privacy settings
    @POST("recommendations/consent")
    suspend fun postPrivacySettings(
        @Header("dflds-matomo-user-id") matomoUserId: String,
        @Body body: PrivacySettingsRequestBody): Response<Unit>

    // club
    @GET("club/{competition}")
    suspend fun getClubs(
            @Header("Accept-Language") lang: String,
            @Path("competition") competition: String): List<ClubResponse>

    @GET("club/page/{clubId}")
    suspend fun getClub(
            @Header("Accept-Language") lang: String,
            @Path("clubId") clubId: String): ClubResponse

    /**
     * Unlike the other club and person calls, this one sends no Accept-Language header.
     */
    @GET("club/{dflDatalibraryClubId}/squad")
    suspend fun getSquad(
            @Path("dflDatalibraryClubId") dflDatalibraryClubId: String): SquadResponse

    @GET("person/page/{personId}")
    suspend fun getPerson(
            @Header("Accept-Language") lang: String,
            @Path("personId") personId: String): PersonResponse

}

/*
 * Declares Retrofit suspend endpoints for registering a device for push and for reading or writing
 * its match, club and notification-preference settings, with each path keyed by the installation
 * id. Writes use PUT and return a raw Response, so callers check the status themselves. Reads
 * return parsed models and throw on non-2xx replies.
 */
package com.ixlalia.http

import com.ixlalia.http.requestmodel.push.ClubSubscriptionsRequestBody
import com.ixlalia.http.requestmodel.push.RegistrationRequestBody
import com.ixlalia.http.requestmodel.push.SubscriptionRequestBody
import com.ixlalia.http.responsemodel.push.GetClubSubscriptionsResponse
import com.ixlalia.http.responsemodel.push.GetMatchSubscriptionsResponse
import com.ixlalia.more.notifications.model.NotificationsResponse
import com.ixlalia.more.notifications.model.OptOutsRequest
import com.ixlalia.more.notifications.model.OptOutsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface DFLPushService {

    /**
     * Registration is a PUT to the device's own path, so repeating it with the same installation
     * id targets the same resource.
     */
    @PUT("push/devices/{installationId}")
    suspend fun registerDevice(
        @Path("installationId") installationId: String,
        @Body body: RegistrationRequestBody
    ): Response<Unit>

    /**
     * Sets the subscription for one match; matchId is inserted into the path and percent-encoded
     * by Retrofit.
     */
    @PUT("push/devices/{installationId}/match-subscriptions/{matchId}")
    suspend fun updateMatchSubscription(
        @Path("installationId") installationId: String,
        @Path("matchId") matchId: String,
        @Body body: SubscriptionRequestBody
    ): Response<Unit>

    @GET("push/devices/{installationId}/match-subscriptions")
    suspend fun getMatchSubscriptions(
        @Path("installationId") installationId: String
    ): GetMatchSubscriptionsResponse


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @PUT("/push/devices/{installationId}/club-subscriptions")
    suspend fun updateClubSubscriptions(
        @Path("installationId") installationId: String,
        @Body body: ClubSubscriptionsRequestBody
    ): Response<Unit>

    @GET("/push/devices/{installationId}/club-subscriptions")
    suspend fun getClubSubscriptions(
        @Path("installationId") installationId: String
    ): GetClubSubscriptionsResponse

    @Headers("Content-Type: application/x-www-form-urlencoded", "Content-Type: application/json")
    @GET("/push/devices/{installationId}/preferences/layout")
    suspend fun notificationsLayout(
        @Path("installationId") installationId: String
    ): NotificationsResponse

    @Headers("Content-Type: application/x-www-form-urlencoded", "Content-Type: application/json")
    @GET("/push/devices/{installationId}/preferences/opt-outs")
    suspend fun notificationsOptOuts(
        @Path("installationId") installationId: String
    ): OptOutsResponse

    /**
     * Returns the raw ResponseBody, so the caller can read or ignore the reply without a model,
     * but it must close the body after use.
     */
    @PUT("/push/devices/{installationId}/preferences/opt-outs")
    suspend fun saveNotificationsOptOuts(
        @Body optOuts: OptOutsRequest,
        @Path("installationId") installationId: String
    ): Response<ResponseBody>

}

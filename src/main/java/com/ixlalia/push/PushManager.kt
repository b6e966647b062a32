/*
 * Keeps this installation registered for push with the server and mirrors its match subscriptions
 * between the server, Persistence and tracking. registerDevice sends the token and, on success,
 * subscribes to matches of the favorite and followed clubs. Club subscription and subscription
 * refresh run through retryIO, using the sync classes as attempts; each shares an AtomicReference
 * flag that the attempt sets on success and the final block reads. Calls that need registration go
 * through ensureRegistration, which registers with the last known token on demand. Successful
 * changes emit on a replaying shared flow, and all coroutines run on Dispatchers.IO under one Job
 * that destroy cancels.
 */
package com.ixlalia.push

import android.content.Context
import com.ixlalia.AppLogger
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Resource
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.http.HttpDataProvider
import com.ixlalia.http.responsemodel.push.GetMatchSubscriptionsResponse
import com.ixlalia.persistence.Persistence
import com.ixlalia.util.vibrate
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

const val PLATFORM_KEY = "android"

class PushManager(
    private val context: Context,
    internal val httpDataProvider: HttpDataProvider,
    private val appVersion: String,
    val language: String,
    var persistence: Persistence,
    val trackingManager: DFLTrackingManager?,
    internal val installationId: String,
    private val authClient: DFLAuthClient
) : CoroutineScope {

    /**
     * Last token passed to registerDevice; ensureRegistration returns false while it is null.
     */
    var token: String? = null
    /**
     * This is a getter, not an initializer, so it reads job, declared below, only when a coroutine
     * starts after construction.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    private val job = Job()

    fun destroy() {
        // Cancels every coroutine started on this scope; a cancelled Job accepts no new children,
        // so coroutines launched later are cancelled at once.
        job.cancel()
    }

    fun deviceRegistered(): Boolean = persistence.pushRegistered()

    /**
     * Returns true at once if Persistence already records a registration. Otherwise it registers
     * with the stored token, waits for that attempt and reads Persistence again, so a failed
     * registration yields false.
     */
    suspend fun ensureRegistration(): Boolean {
        if (deviceRegistered()) {
            return true
        }

        val token = token
        if (token == null) {
            // No token available, registration not possible.
            return false
        }

        // join waits only for the registration body; the club subscription it launches on success
        // runs separately and is not awaited.
        registerDevice(token).join()

        return deviceRegistered()
    }

    fun isMatchSubscribed(matchId: String) = persistence.subscribedMatches().contains(matchId)

    /**
     * Retries up to 15 times, waiting 5 s, 10 s and then 20 s between attempts, for at most 255 s
     * in all. If no attempt ends with a body, the final block logs a non-fatal error.
     */
    fun refreshMatchSubscriptions(): Deferred<Resource<GetMatchSubscriptionsResponse?>> = async {
        val didFinalAttempt = AtomicReference<Boolean?>(false)
        retryIO(
            times = RETRY_TIMES,
            isSuccessful = { resource -> resource.status == Resource.Status.SUCCESS },
            initialDelay = RETRY_DELAY,
            maxDelay = maxDelay,
            finalBlock = {
                if (didFinalAttempt.get() != true) {
                    trackingManager?.logNonFatalError(RefreshMatchSubscriptionsExceededMaximumRetriesException())
                }
            },
            block = MatchSubscriptionSync(this@PushManager, didFinalAttempt)
        )
    }

    fun registerDevice(
        pushToken: String
    ): Deferred<Unit> {
        // Set synchronously before the request starts, so ensureRegistration can use this token
        // even while the registration is still running.
        token = pushToken
        return async {
            val uId = authClient.oktaUid

            // The user id goes to the server only when tracking is enabled; otherwise null is
            // sent.
            val uuidForTracking = if (persistence.isTrackingEnabled()) {
                uId
            } else null

            val resource = httpDataProvider.registerPushToken(
                installationId,
                appVersion,
                pushToken,
                language,
                uuidForTracking
            )
            // On success the registration is recorded and the club subscriptions are launched
            // without waiting for them. On failure the flag is cleared, and the error is logged as
            // an update or an initial registration failure, depending on
            // persistence.isPushInitiallyRegistered().
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    persistence.registerPushEnabled(true)
                    trackingManager?.setPushEnabled(true)

                    subscribeToClubMatches(persistence.getFavAndFollowedClubsDFLIds())
                    emitSubscriptionEvent()
                }
                else -> {
                    persistence.registerPushEnabled(false)
                    trackingManager?.setPushEnabled(false)

                    trackingManager?.logNonFatalError(
                        if (persistence.isPushInitiallyRegistered()) {
                            UpdateRegistrationException(resource.error)
                        } else {
                            InitialRegistrationException(resource.error)
                        }
                    )

                    AppLogger.e("PushManager", "Could not register Device for Push Notifications ${resource.error?.localizedMessage}")
                }
            }
        }
    }

    class InitialRegistrationException(cause: Throwable?) : Exception(cause)
    class UpdateRegistrationException(cause: Throwable?) : Exception(cause)
    class PutFavoriteClubsCallOnUnregisteredDeviceException() : Exception()
    class RefreshMatchSubscriptionsExceededMaximumRetriesException : Exception()
    class SubscribeToClubMatchesExceededMaximumRetriesException : Exception()

    /**
     * Returns false without a request when registration cannot be ensured. On success it vibrates,
     * updates local storage, reports the comma-joined subscribed ids to tracking and emits an
     * event.
     */
    suspend fun setMatchSubscription(matchId: String, subscribe: Boolean): Boolean {
        if (!ensureRegistration()) {
            return false
        }

        val resource = httpDataProvider.updateMatchSubscription(installationId, matchId, subscribe)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                context.vibrate()

                if (subscribe) {
                    persistence.subscribeMatch(matchId)
                } else {
                    persistence.unsubscribeMatch(matchId)
                }

                trackingManager?.setPushStatus(persistence.subscribedMatches().joinToString(","))
                emitSubscriptionEvent()
                return true
            }
            else -> {
                val action = if (subscribe) "subscription" else "un-subscription"
                AppLogger.e("PushManager", "Failed $action of match $matchId: ${resource.error?.localizedMessage}")
                return false
            }
        }
    }

    /**
     * replay = 1 means a collector that starts later still receives the most recent event at once.
     */
    private val subscriptionEvents = MutableSharedFlow<Unit>(replay = 1)
    val subscriptionEventFlow: SharedFlow<Unit> = subscriptionEvents.asSharedFlow()

    internal suspend fun emitSubscriptionEvent() {
        subscriptionEvents.emit(Unit)
    }

    /**
     * Runs ClubSubscriptionSync up to 15 times. The final block first logs if the device is still
     * unregistered. It then logs the max-retries error or, when the last attempt succeeded, starts
     * a subscription refresh so the local match list follows the server.
     */
    fun subscribeToClubMatches(clubIds: List<String>): Job = launch {
        val didFinalAttempt = AtomicReference<Boolean?>(false)
        retryIO(
            times = RETRY_TIMES,
            initialDelay = RETRY_DELAY,
            maxDelay = maxDelay,
            finalBlock = {
                if (!deviceRegistered()) {
                    trackingManager?.logNonFatalError(PutFavoriteClubsCallOnUnregisteredDeviceException())
                }

                if (didFinalAttempt.get() != true) {
                    trackingManager?.logNonFatalError(SubscribeToClubMatchesExceededMaximumRetriesException())
                } else {
                    refreshMatchSubscriptions()
                }
            },
            block = ClubSubscriptionSync(
                this@PushManager,
                clubIds,
                didFinalAttempt
            )
        )
    }

    companion object {
        /**
         * Delay in milliseconds after the first failed attempt; with the default factor of 2 it
         * doubles after each failure up to maxDelay.
         */
        const val RETRY_DELAY = 5000L // 5 secs
        const val RETRY_TIMES = 15
        /**
         * Mutable, and read each time a retry starts, so a change affects only retries that begin
         * afterwards.
         */
        var maxDelay = 20000L // 20 secs

        // Runs block until isSuccessful accepts its result, with growing delays in between;
        // the last attempt's result is returned as is. finalBlock runs once at the end.
        suspend fun <T> retryIO(
            times: Int = Int.MAX_VALUE,
            isSuccessful: (Resource<T>) -> Boolean = { resource -> resource.status == Resource.Status.SUCCESS },
            initialDelay: Long = 100,
            maxDelay: Long = 1000,
            factor: Double = 2.0,
            finalBlock: () -> Unit = { },
            block: suspend () -> Resource<T>
        ): Resource<T> {
            var currentDelay = initialDelay
            // The loop plus the call after it gives exactly times attempts when times is at least
            // 1; with 0 or less the loop is skipped and one attempt still runs.
            repeat(times - 1) {
                val resource = block()
                if (isSuccessful(resource)) {
                    // finalBlock runs before an early return, and after the last attempt whatever
                    // its result, so it runs once per call unless block throws or the coroutine is
                    // cancelled.
                    finalBlock()
                    return resource
                }

                // Every failed looped attempt waits, including the one before the final call, so
                // 15 attempts wait 14 times.
                delay(currentDelay)
                // With 5000 ms, factor 2 and a 20000 ms cap, the waits go 5000, 10000, 20000, and
                // then stay at 20000 because 40000 is capped.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
            // The final result is returned without being checked against isSuccessful.
            return block.invoke().also {
                finalBlock()
            }
        }
    }
}

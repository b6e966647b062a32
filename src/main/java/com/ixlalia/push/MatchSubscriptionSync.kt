/*
 * Fetches the server's list of subscribed matches as a single attempt for PushManager.retryIO. A
 * successful call with a body replaces the local subscriptions, reports them to tracking, sets the
 * shared flag and emits a subscription event.
 */
package com.ixlalia.push

import com.ixlalia.Resource
import com.ixlalia.http.responsemodel.push.GetMatchSubscriptionsResponse
import java.util.concurrent.atomic.AtomicReference

/**
 * Holt die vom Server bestaetigten Match-Subscriptions.
 */
internal class MatchSubscriptionSync(
    private val manager: PushManager,
    private val ref: AtomicReference<Boolean?>,
) : suspend () -> Resource<GetMatchSubscriptionsResponse?> {
    override suspend fun invoke(): Resource<GetMatchSubscriptionsResponse?> {
        val result = manager.httpDataProvider.getMatchSubscriptions(manager.installationId)
        if (result.status == Resource.Status.SUCCESS) {
            val body = result.data
            // A null body still counts as success for retryIO and stops retrying, but the flag
            // stays false, so the final block logs the max-retries error.
            if (body != null) {
                ref.set(true)
                manager.persistence.refreshSubscriptionsFromServer(body.matchIds)
                manager.trackingManager?.setPushStatus(manager.persistence.subscribedMatches().joinToString(","))
                manager.emitSubscriptionEvent()
            }
        }
        return result
    }
}

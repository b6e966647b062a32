/*
 * Sends the favorite club ids to the server as a single attempt for PushManager.retryIO, which may
 * invoke it repeatedly. On success it sets the shared flag so the retry's final block knows the
 * last attempt succeeded, then emits a subscription event.
 */
package com.ixlalia.push

import com.ixlalia.AppLogger
import com.ixlalia.Resource
import java.util.concurrent.atomic.AtomicReference

/**
 * Sendet favorisierte Clubs an den Server.
 */
internal class ClubSubscriptionSync(
    private val manager: PushManager,
    private val clubs: List<String>,
    private val ref: AtomicReference<Boolean?>,
) : suspend () -> Resource<Unit> {
    override suspend fun invoke(): Resource<Unit> {
        // Loading is not SUCCESS, so retryIO counts an unregistered device as a failed attempt and
        // waits before calling again.
        if (!manager.ensureRegistration()) return Resource.loading()
        val response = manager.httpDataProvider.updateClubSubscriptions(manager.installationId, clubs)
        if (response.status != Resource.Status.SUCCESS) {
            AppLogger.e("PushManager", "Could not subscribe to matches of ${clubs.size} favorite clubs: ${response.error?.localizedMessage}")
            return response
        }
        AppLogger.i("PushManager", "Subscribed to matches of ${clubs.size} favorite clubs")
        ref.set(true)
        manager.emitSubscriptionEvent()
        return response
    }
}

package com.ixlalia.match

import com.ixlalia.AppLogger
import com.ixlalia.push.PushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cancels the push subscription for a match. When there is no manager or the request is not
 * accepted, the failure is logged on the Main dispatcher.
 */
internal class UnsubscribeAction(
    private val manager: PushManager?,
    private val matchId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null manager and any result other than true both count as failure.
        val posted = manager?.setMatchSubscription(matchId, false) == true
        if (!posted) {
            // Only the warning switches to Main; the request runs on the caller's dispatcher.
            withContext(Dispatchers.Main) { AppLogger.w("MatchCenterFragment", "Unsubscribe failed") }
        }
    }
}

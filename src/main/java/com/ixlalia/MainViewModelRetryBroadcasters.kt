/*
 * Suspend block that asks the held EPGService to retry fetching broadcasters, ignoring its scope
 * argument.
 */
package com.ixlalia

import kotlinx.coroutines.CoroutineScope

internal class MainViewModelRetryBroadcasters(
    private val service: EPGService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.retryFetchBroadcasters()
    }
}

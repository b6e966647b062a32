/*
 * Wraps a history fetch as a suspend function taking a coroutine scope, so it can be launched as a
 * coroutine body.
 */
package co.evrato.sdk.interactkit.core

import co.evrato.sdk.interactkit.models.History
import kotlinx.coroutines.CoroutineScope

internal class InteractKitGetHistoryClosure(private val completion: (Result<History>) -> Unit,
                                            private val kit: InteractKit,
                                            private val eventId: String) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the fetch runs in whatever context the coroutine was launched with,
     * reading one event's history through the kit's data provider and host.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A failure thrown by the completion itself is also reported back through it
        try {
            completion(Result.success(kit.dataProvider.getHistory(kit.host, eventId)))
        } catch (e: Exception) {
            completion(Result.failure(e))
        }
    }
}

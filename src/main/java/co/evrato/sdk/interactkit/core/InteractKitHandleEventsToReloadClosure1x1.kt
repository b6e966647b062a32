/*
 * Handles the result of reloading one event's history.
 */
package co.evrato.sdk.interactkit.core

import android.util.Log
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.History

internal class InteractKitHandleEventsToReloadClosure1x1(private val event: Event,
                                     private val kit: InteractKit) : (Result<History>) -> Unit {
    override fun invoke(result: Result<History>) {
        if (result.isSuccess) {
            result.getOrThrow().run {
                // On success, the event, its current history and the freshly fetched one go to the
                // kit's setHistory.
                kit.setHistory(event, event.history, this)
                Log.d(InteractKit.TAG, "setting new history for ${event.name}")
            }
        }
        // Only a failed Result holds an exception, so each call takes exactly one of the two
        // branches, and on failure the event is left unchanged.
        result.exceptionOrNull()?.let { error ->
            Log.d(InteractKit.TAG, "failed to reload event history reason=${error.localizedMessage ?: "unknown"}")
        }
    }
}

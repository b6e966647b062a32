/*
 * Holds a continuation together with an event id and channel, plus a handled flag that starts
 * false.
 */
package co.evrato.sdk.interactkit.util

import kotlin.coroutines.Continuation

class ContinuationHandler<T>(
    val continuation: Continuation<T>,
    val eventId: String = "",
    val channel: String = "",
) {
    var handled = false
}

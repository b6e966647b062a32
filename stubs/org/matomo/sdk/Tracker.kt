// Stand-in for the Matomo Android tracker (org.matomo.sdk:tracker, not served): an analytics service is
// not rebuilt. The tracker keeps what is tracked as simple records (type + Matomo query parameters,
// readable through trackedEvents) and dispatch() clears them instead of sending them to apiUrl.
package org.matomo.sdk

class Tracker internal constructor(val apiUrl: String, val siteId: Int) {

    /** One tracked call: its kind ("screen", "search", "goal", "event") and its Matomo parameters. */
    data class TrackedEvent(val type: String, val params: Map<String, String>)

    private val queue = mutableListOf<TrackedEvent>()

    /** The events tracked since the last dispatch(), oldest first. */
    val trackedEvents: List<TrackedEvent> get() = synchronized(queue) { queue.toList() }

    fun track(event: TrackedEvent): Tracker = apply { synchronized(queue) { queue += event } }

    /** Would send the queued events to the Matomo server; here they are dropped. */
    fun dispatch() {
        synchronized(queue) { queue.clear() }
    }
}

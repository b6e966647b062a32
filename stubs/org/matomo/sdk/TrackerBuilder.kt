// Stand-in for the Matomo Android tracker (org.matomo.sdk:tracker, not served): how an app makes a
// Tracker for a Matomo server URL and site id. The stand-in tracker sends nothing.
package org.matomo.sdk

class TrackerBuilder(val apiUrl: String, val siteId: Int, val trackerName: String) {

    fun build(matomo: Matomo): Tracker = Tracker(apiUrl, siteId)

    companion object {
        @JvmStatic
        fun createDefault(apiUrl: String, siteId: Int): TrackerBuilder = TrackerBuilder(apiUrl, siteId, "Default Tracker")
    }
}

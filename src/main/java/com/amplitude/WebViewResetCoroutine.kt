/*
 * Under the tracker's mutex, clears the URL and loaded flag, closes the port, and drops the port,
 * listener and channel.
 */
package com.amplitude

import kotlinx.coroutines.sync.withLock

suspend fun resetWebView(tracker: WebViewTracker) {
    tracker.mutex.withLock {
        tracker.loadedUrl = null
        tracker.isLoaded = false
        tracker.state.port?.close()
        tracker.state.port = null
        tracker.state.listener = null
        tracker.state.channel = null
    }
}

/*
 * Builds, on each call, a log line with the tracker's loaded URL.
 */
package com.amplitude

internal class ClearWebViewDataMessage(private val tracker: WebViewTracker) : () -> String {
    override fun invoke(): String =
        "[Webview] Clearing WebViewData for URL: ${tracker.loadedUrl}"
}

package com.ixlalia

import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * The "AnalyticsWebInterface" object that DFLWebview exposes to the pages it loads: the pages log
 * their analytics events and user properties through the app's tracking (and so its consent).
 */
class AnalyticsWebInterface(private val trackingManager: DFLTrackingManager) {

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        // A blank or unparsable parameter string still logs the event, only without parameters.
        // Every parameter value is sent in its string form.
        val params = jsonParams?.takeIf { it.isNotBlank() }?.let { runCatching { JSONObject(it) }.getOrNull() }
        trackingManager.logWebEvent(name, params?.keys()?.asSequence()?.associateWith { params.get(it).toString() } ?: emptyMap())
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        trackingManager.logWebUserProperty(name, value)
    }
}

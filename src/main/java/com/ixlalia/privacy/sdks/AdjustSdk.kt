/*
 * Wraps the Adjust SDK behind the consent switch: construction initializes it in offline mode, and
 * enable() brings it online. A deferred deeplink reported by Adjust is stored in persistence and
 * handed out once, as a VIEW intent, through deferredDeeplink. Events are sent with a token chosen
 * by the caller, and the event's data is attached as callback parameters.
 */
package com.ixlalia.privacy.sdks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent
import com.ixlalia.AppLogger
import com.ixlalia.DFLTrackingEvent
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.provider.OneTrustCookieCategory
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AdjustSdk(context: Context, private val persistence: Persistence) : PrivacySdk {
    override val category get() = OneTrustCookieCategory.MARKETING_AND_ANALYTICS

    init {
        AppLogger.d(TAG, "Initializing adjust")
        val config = createConfig(context)
        // Stays offline until enable() is called
        Adjust.switchToOfflineMode()
        Adjust.initSdk(config)
    }

    private fun clearDeferredDeeplink() {
        AppLogger.d(TAG, "Deleting deferred deeplink from persistence.")
        persistence.deleteDeferredDeepLink()
    }

    private fun createConfig(context: Context): AdjustConfig {
        return AdjustConfig(
            context,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustMode.environment
        ).apply {
            setLogLevel(AdjustMode.logLevel)
            setOnDeferredDeeplinkResponseListener { uri -> handleDeferredDeeplink(uri) }
        }
    }

    private fun handleDeferredDeeplink(uri: Uri): Boolean {
        AppLogger.d(TAG, "Deferred deeplink received: $uri")
        saveDeferredDeeplink(uri.toString())
        // Returning false keeps Adjust from opening the link itself, so the app reads it back
        // later through deferredDeeplink.
        return false
    }

    private fun loadDeferredDeeplink(): Uri? {
        val deferredDeeplink = persistence.getDeferredDeepLink(deeplinkMaxAge)
        AppLogger.d(TAG, "Getting deferred deeplink from persistence: $deferredDeeplink")
        // An empty string from persistence counts as no stored link.
        return if (deferredDeeplink.isEmpty()) null else Uri.parse(deferredDeeplink)
    }

    private fun saveDeferredDeeplink(deeplink: String) {
        AppLogger.d(TAG, "Saving deferred deeplink to persistence: $deeplink")
        persistence.setDeferredDeepLink(deeplink)
    }

    override fun disable() {
        AppLogger.d(TAG, "Disabling adjust")
        // Only disables Adjust; unlike enable(), it leaves the online or offline mode unchanged.
        Adjust.disable()
    }

    override fun enable() {
        AppLogger.d(TAG, "Enabling adjust")
        Adjust.switchBackToOnlineMode()
        Adjust.enable()
    }

    /**
     * Each read that finds a link deletes it from persistence. Only the first caller gets the
     * intent, and later reads return null until Adjust reports another link.
     */
    val deferredDeeplink: Intent?
        get() = loadDeferredDeeplink()?.let { uri ->
            AppLogger.d(TAG, "There was a deferred deeplink loaded return it as an intent")
            clearDeferredDeeplink()
            Intent(Intent.ACTION_VIEW, uri)
        }

    fun processDeeplink(uri: Uri?, context: Context) {
        AppLogger.d(TAG, "Process Deeplink: $uri")
        Adjust.processDeeplink(AdjustDeeplink(uri), context)
    }

    fun track(trackingEvent: DFLTrackingEvent, eventToken: String) {
        AppLogger.d(TAG, "Track event: $trackingEvent")
        val event = AdjustEvent(eventToken)
        // Every entry of the event's data becomes a callback parameter, while the token, for
        // example EVENT_TOKEN_SIGNUP_SUCCESS, selects which Adjust event is counted.
        for ((key, value) in trackingEvent.data) {
            event.addCallbackParameter(key, value)
        }
        Adjust.trackEvent(event)
    }

    companion object {
        private const val TAG = "AdjustSDK"
        /**
         * Maximum age handed to persistence when the stored deferred deeplink is read.
         */
        private val deeplinkMaxAge = 1.toDuration(DurationUnit.HOURS)

        const val EVENT_TOKEN_SIGNUP_SUCCESS = "b7dm9k"
        const val EVENT_TOKEN_VIDEO_VIEW = "jht93g"
    }
}

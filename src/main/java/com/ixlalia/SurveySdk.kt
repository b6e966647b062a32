/*
 * Wraps the Lorrovia feedback SDK. initSdk starts it with a custom HTTP client and passes this
 * object as the ready callback, and that callback sets a flag that loadFeedbackForm and sendEvent
 * check first. Each form load applies a fixed font theme just before the request. Events are sent
 * only while privacyOptIn is true. Failures, including calls made before the ready callback
 * arrives, are recorded to Crashlytics and swallowed rather than thrown to the caller.
 */
package com.ixlalia

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixlalia.http.CustomHttpClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import com.lorrovia.sdk.ubform.LorroviaReadyCallback
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import okhttp3.OkHttpClient

class SurveySdk : LorroviaReadyCallback {
    /**
     * Only sendEvent reads this; because it defaults to true, events go out unless a caller sets
     * it to false.
     */
    var privacyOptIn = true
    private val lorrovia = Lorrovia
    /**
     * Only onLorroviaInitialized sets this to true; initSdk returning normally does not.
     */
    private var initialized = false

    private fun applyTheme() {
        val ubFonts = UbFonts(
            primaryFontResId = com.ixlalia.ui.R.font.dfl_regular,
            boldPrimaryFont = true,
            smallTextSize = 14,
            normalTextSize = 16,
            mediumTextSize = 0,
            largeTextSize = 16
        )

        val lorroviaTheme = LorroviaTheme(
            ubFonts = ubFonts,
        )
        Lorrovia.theme = lorroviaTheme
    }

    /**
     * Must run before loadFeedbackForm or sendEvent can succeed; if initialize throws,
     * updateFragmentManager is skipped and the error is only logged.
     */
    fun initSdk(activity: Activity, fragmentManager: FragmentManager, httpClient: OkHttpClient) {
        val customHttpClient = CustomHttpClient(activity, httpClient)
        try {
            lorrovia.initialize(
                activity,
                "YOUR_LORROVIA_APP_ID",
                customHttpClient,
                this
            )
            lorrovia.updateFragmentManager(fragmentManager)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Failed to initialize Lorrovia", e))
            initialized = false
        }
    }

    fun loadFeedbackForm(formId: String, callback: LorroviaFormCallback) {
        try {
            if (!initialized) throw IllegalStateException("Lorrovia is not initialized")
            applyTheme()
            // Lorrovia.theme is reassigned on every load, so this passes the theme that applyTheme
            // just set.
            lorrovia.loadFeedbackForm(formId, null, Lorrovia.theme, callback)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Failed to load feedback form", e))
        }
    }

    override fun onLorroviaInitialized() {
        initialized = true
    }

    fun sendEvent(context: Context, screenName: String) {
        try {
            if (!initialized) throw IllegalStateException("Lorrovia is not initialized")

            if (privacyOptIn) {
                lorrovia.sendEvent(context, screenName)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Failed to send event", e))
        }
    }
}

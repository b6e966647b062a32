// Stand-in for the feedback-form SDK's entry point Lorrovia (com.lorrovia.sdk.ubform, a renamed
// Usabilla-like form service; its public API is not in the tree and not served). The real SDK downloads
// the forms from the vendor's servers; this plain stand-in builds each form locally: a fragment with a
// text and a close button (see LorroviaFormFragment) that broadcasts ACTION_CLOSE_FORM through
// LocalBroadcastManager when closed. No campaigns exist here, so sendEvent shows nothing.
package com.lorrovia.sdk.ubform

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.sdk.form.LorroviaFormFragment
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme

object Lorrovia {
    /** Local broadcast sent when the user closes a form. */
    const val ACTION_CLOSE_FORM = "com.lorrovia.closeForm"

    /** Theme applied to forms loaded without an explicit one. */
    var theme: LorroviaTheme? = null

    var appId: String? = null
        private set

    var httpClient: LorroviaHttpClient? = null
        private set

    var fragmentManager: FragmentManager? = null
        private set

    var isInitialized: Boolean = false
        private set

    /** Keeps the app id and HTTP client, then reports readiness through [callback]. */
    fun initialize(
        context: Context,
        appId: String?,
        client: LorroviaHttpClient?,
        callback: LorroviaReadyCallback?
    ) {
        this.appId = appId
        this.httpClient = client
        isInitialized = true
        callback?.onLorroviaInitialized()
    }

    /** The fragment manager in which campaign forms would be shown. */
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Builds the form [formId] with [theme] (or [Lorrovia.theme]) and hands it to [callback];
     * fails when the SDK is not initialized or the id is blank. The screenshot is not used.
     */
    fun loadFeedbackForm(
        formId: String,
        screenshot: Bitmap?,
        theme: LorroviaTheme?,
        callback: LorroviaFormCallback?
    ) {
        if (!isInitialized || formId.isBlank()) {
            callback?.formLoadFail()
            return
        }
        val form = LorroviaFormFragment.newInstance(formId, theme ?: this.theme)
        callback?.formLoadSuccess(form)
        callback?.mainButtonTextUpdated(LorroviaFormFragment.CLOSE_BUTTON_TEXT)
    }

    /** Campaign event for a screen; there are no campaigns in this stand-in, so nothing is shown. */
    fun sendEvent(context: Context, event: String) {}
}

/*
 * Hands the launch intent to BrazeReactUtils to populate the initial push payload, and keeps the
 * activity so that later intents can be applied to it.
 */
package expo.modules.adapters.braze

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.braze.reactbridge.BrazeReactUtils

import expo.modules.core.interfaces.ReactActivityLifecycleListener

class BrazeReactActivityLifecycleListener: ReactActivityLifecycleListener {
    private var activity: Activity? = null
    override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
        BrazeReactUtils.populateInitialPushPayloadFromIntent(activity.intent)
    }
    override fun onNewIntent(intent: Intent?): Boolean {
        val shouldOverrideUrlLoading = super.onNewIntent(intent)
        // Replacing the stored activity's intent makes later getIntent calls see the newest
        // intent; the super result is returned unchanged.
        activity?.intent = intent
        return shouldOverrideUrlLoading
    }
}

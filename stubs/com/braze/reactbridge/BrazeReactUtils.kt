// Stand-in for BrazeReactUtils of the Braze React Native bridge (npm package @braze/react-native-sdk,
// no Maven artifact): keeps the extras of the intent that opened the app as the initial push payload,
// which the JavaScript side would read.
package com.braze.reactbridge

import android.content.Intent
import android.os.Bundle

object BrazeReactUtils {
    /** Extras of the intent last given to populateInitialPushPayloadFromIntent, or null. */
    @JvmStatic
    var initialPushPayload: Bundle? = null
        private set

    @JvmStatic
    fun populateInitialPushPayloadFromIntent(intent: Intent?) {
        initialPushPayload = intent?.extras?.let { Bundle(it) }
    }
}

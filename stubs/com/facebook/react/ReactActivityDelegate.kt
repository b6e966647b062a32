// Stand-in for React Native's ReactActivityDelegate (com.facebook.react:react-android, not used: needs
// native libraries). The real delegate starts the React host and renders the JavaScript component; this
// one renders nothing: its lifecycle methods do nothing and it handles no intent and no back press.
package com.facebook.react

import android.content.Intent
import android.os.Bundle

open class ReactActivityDelegate(
    val activity: ReactActivity?,
    open val mainComponentName: String?
) {
    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    /** Returns true when the intent was consumed; nothing is consumed here. */
    open fun onNewIntent(intent: Intent?): Boolean = false

    /** Returns true when the back press was consumed; nothing is consumed here. */
    open fun onBackPressed(): Boolean = false
}

// Stand-in for Expo's ReactActivityLifecycleListener (npm package expo-modules-core, not on Maven):
// told when the React activity is created or gets a new intent; onNewIntent returns true when it
// consumed the intent (by default it does not).
package expo.modules.core.interfaces

import android.app.Activity
import android.content.Intent
import android.os.Bundle

interface ReactActivityLifecycleListener {
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {}

    fun onNewIntent(intent: Intent?): Boolean = false
}

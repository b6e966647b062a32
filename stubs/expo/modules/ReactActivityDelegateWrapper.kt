// Stand-in for Expo's ReactActivityDelegateWrapper (npm package expo, not on Maven): wraps the app's
// React activity delegate. The real wrapper also calls the ReactActivityLifecycleListeners of the
// autolinked Expo packages; no package is linked here, so it forwards to the wrapped delegate only.
package expo.modules

import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    val isNewArchitectureEnabled: Boolean,
    private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, null) {

    override val mainComponentName: String?
        get() = delegate.mainComponentName

    override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)

    override fun onResume() = delegate.onResume()

    override fun onPause() = delegate.onPause()

    override fun onDestroy() = delegate.onDestroy()

    override fun onNewIntent(intent: Intent?): Boolean = delegate.onNewIntent(intent)

    override fun onBackPressed(): Boolean = delegate.onBackPressed()
}

// Stand-in for Expo's ApplicationLifecycleDispatcher (npm package expo, not on Maven). The real one
// calls the ApplicationLifecycleListeners of the autolinked Expo packages; no package is linked here,
// so it calls no one.
package expo.modules

import android.app.Application
import android.content.res.Configuration

object ApplicationLifecycleDispatcher {
    @JvmStatic
    fun onApplicationCreate(application: Application) {}

    @JvmStatic
    fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}

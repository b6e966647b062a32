// Stand-in for Expo's expo.modules.core.interfaces.Package (npm package expo-modules-core, not on
// Maven): what an Expo package contributes; by default no listeners.
package expo.modules.core.interfaces

import android.content.Context

interface Package {
    fun createApplicationLifecycleListeners(context: Context?): List<ApplicationLifecycleListener> = emptyList()

    fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> =
        emptyList()
}

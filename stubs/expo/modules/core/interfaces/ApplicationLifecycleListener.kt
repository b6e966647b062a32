// Stand-in for Expo's ApplicationLifecycleListener (npm package expo-modules-core, not on Maven): told
// when the application is created.
package expo.modules.core.interfaces

import android.app.Application

interface ApplicationLifecycleListener {
    fun onCreate(application: Application) {}
}

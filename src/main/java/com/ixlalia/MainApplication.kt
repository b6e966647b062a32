/*
 * Starts React Native for the app: onCreate sets the release level, loads React Native and then
 * notifies Expo's lifecycle dispatcher. Configuration changes are forwarded to the same
 * dispatcher. The React host is built lazily on first access by Expo's factory, using the
 * autolinked package list.
 */
package com.ixlalia

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ExpoReactHostFactory

open class MainApplication : Application(), ReactApplication {

  override val reactHost: ReactHost by lazy {
    createReactHost(this)
  }

  override fun onCreate() {
    super.onCreate()

    // Set before loadReactNative so it is in effect when React Native loads; "stable".uppercase()
    // gives "STABLE", and the catch also yields STABLE.
    DefaultNewArchitectureEntryPoint.releaseLevel =
      try { ReleaseLevel.valueOf("stable".uppercase()) }
      catch (e: IllegalArgumentException) {
        ReleaseLevel.STABLE
      }

    // ✅ React Native
    loadReactNative(this)

    // ✅ Expo
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }

  companion object {
    private fun createReactHost(application: Application): ReactHost {
      return ExpoReactHostFactory.getDefaultReactHost(
        application.applicationContext,
        PackageList(application).packages
      )
    }
  }
}

/*
 * Supplies Expo with two Braze hooks: one application listener that registers activity callbacks,
 * and one listener per React activity that handles intents. The context arguments are unused, and
 * each call builds fresh instances.
 */
package expo.modules.adapters.braze

import android.content.Context

import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package
import expo.modules.core.interfaces.ReactActivityLifecycleListener

class BrazePackage : Package {
  override fun createApplicationLifecycleListeners(context: Context?): List<ApplicationLifecycleListener> {
     return listOf<ApplicationLifecycleListener>(BrazeApplicationLifecycleListener())
  }

  override fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> {
      return listOf<ReactActivityLifecycleListener>(BrazeReactActivityLifecycleListener())
  }
}

/*
 * Lets the Braze SDK observe each activity's lifecycle by registering its callback listener once
 * the default onCreate has run.
 */
package expo.modules.adapters.braze

import android.app.Application

import com.braze.BrazeActivityLifecycleCallbackListener

import expo.modules.core.interfaces.ApplicationLifecycleListener

class BrazeApplicationLifecycleListener : ApplicationLifecycleListener {
  override fun onCreate(application: Application) {
    super.onCreate(application)
    application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
  }
}

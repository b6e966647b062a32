/*
 * Registers one application listener with Expo that calls AppUserAgent.install when the
 * application is created, setting up the custom client factory and HTTP cache.
 */
package expo.modules.androiduseragent

import android.app.Application
import android.content.Context

import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package

class AndroidUserAgentPackage : Package {
    override fun createApplicationLifecycleListeners(context: Context?): List<ApplicationLifecycleListener> {
        val listener = object : ApplicationLifecycleListener {
            override fun onCreate(application: Application) {
                AppUserAgent.install(application)
            }
        }
        return listOf(listener)
    }
}

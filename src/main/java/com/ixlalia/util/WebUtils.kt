/*
 * Opens a URI either in a custom tab or through a generic view intent. `openCustomTab` binds to
 * the custom tabs service and, once connected, opens a session, warms up the browser, launches the
 * URI and unbinds. It throws when no provider package is found. `openInBrowser` hands the URI to
 * any app that can view it and logs failures instead of throwing.
 */
package com.ixlalia.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.ixlalia.DFLApplication

class WebUtils {
    /**
     * Set when the service connects and cleared on disconnect; each `openCustomTab` call
     * overwrites it.
     */
    private var customTabsSession: CustomTabsSession? = null

    @Throws(UnavailableCustomTabsProviderException::class)
    fun openCustomTab(
        context: Context,
        uri: Uri,
        customTabsCallback: CustomTabsCallback?
    ) {
        val customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                customTabsSession = client.newSession(customTabsCallback)
                client.warmup(0L)
                val customTabsIntent = CustomTabsIntent.Builder(customTabsSession).build()
                customTabsIntent.launchUrl(context, uri)
                // Unbinding right after launch keeps the binding alive for one launch only.
                context.unbindService(this)
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                customTabsSession = null
            }
        }

        // The exception is raised only when no provider package name is found; a bind that returns
        // false raises nothing.
        CustomTabsClient.getPackageName(context, listOf("com.android.chrome"))?.let { packageName ->
            CustomTabsClient.bindCustomTabsService(context, packageName, customTabsServiceConnection)
        } ?: throw UnavailableCustomTabsProviderException()
    }

    fun openInBrowser(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Failures such as no app handling the URI are logged rather than rethrown, and are
        // dropped if no error reporter exists.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            DFLApplication.instance().errorReporter()?.logException(exception = e)
        }
    }

    class UnavailableCustomTabsProviderException : Exception("Cannot find a custom tabs provider")
}

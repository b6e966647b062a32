/*
 * Lets WebViews store cookies, including third-party ones, and flushes the cookie store to disk.
 */
package co.evrato.sdk.launcherkit.util

import android.webkit.CookieManager
import android.webkit.WebView

internal object ExperienceViewCookieHandler {

    fun acceptCookieFor(webview: WebView) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party acceptance is set per WebView, so each new WebView needs its own call.
            setAcceptThirdPartyCookies(webview, true)
            flush()
        }
    }
}

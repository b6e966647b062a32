package com.ixlalia

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.isNightModeOn
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A [WebView] that enables to load dynamic and static web pages. It also defines interactions like
 * passing the User's authorization token, Consent and the Dark-Mode setting to the page.
 *
 * It also exposes an "AnalyticsWebInterface" JS object to the loaded pages.
 */
open class DFLWebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WebView(context, attrs, defStyleAttr), KoinComponent {

    private val analyticsWebInterface by inject<AnalyticsWebInterface>()
    private val privacySettingsFacade by inject<PrivacySettingsFacade>()

    /**
     * Using the injected interface here forces its lazy Koin lookup at construction, so Koin must
     * be started before any instance is created or inflated.
     */
    init {
        // Expose the analytics interface to the page's JS on every instance creation, to ensure we can
        // trigger JS functions on the "AnalyticsWebInterface" object:
        addJavascriptInterface(analyticsWebInterface, KEY_ANALYTICS)

        val theme = context.theme
        setBackgroundColor(theme.attrToColor(com.ixlalia.ui.R.attr.backgroundColorSiteLowContrast))
    }

    private fun wrapInHtml(htmlBody: String): String {
        return "<html><head><meta charset=\"utf-8\">\n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, " +
            "user-scalable=no\">" +
            "<link rel=\"stylesheet\" href=\"" +
            when {
                // The theme is picked when the HTML is built, so a later night-mode change only
                // takes effect after the page is reloaded.
                context.isNightModeOn() -> "css/dfl-static-dark.css"
                else -> "css/dfl-static-light.css"
            } +
            "\"></head>" + htmlBody + "</html>"
    }

    private fun loadBlankPage() {
        loadUrl("about:blank")
    }

    private fun loadHtmlData(html: String) {
        // The asset base URL lets the relative "css/dfl-static-*.css" link in wrapInHtml resolve
        // to files in the app's assets.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
    }

    fun loadStaticPage(staticPage: String) {
        // Escaped quotes (\") in the stored markup are turned into plain quotes before wrapping.
        val html = wrapInHtml(staticPage.replace("\\\"", "\""))
        loadHtmlData(html)
    }

    fun loadWebLink(weblink: String, headers: Map<String, String> = emptyMap()) {
        // Clear the previous page before loading the new one
        loadBlankPage()
        // Loading about:blank first means the previous page is not left on screen while the new
        // URL loads.
        loadUrl(weblink, headers)
    }

    fun passAuthorization(token: String) {
        // JSONObject.quote turns the token into a JS string literal, so quotes in it cannot break
        // the script. Only a page on that origin receives the message.
        evaluateJavascript("window.postMessage({ token: ${JSONObject.quote(token)} }, 'https://webview.sports.example/');", null)
    }

    fun passConsent() {
        this.evaluateJavascript("javascript:" + privacySettingsFacade.getConsentJsForWebView(), null)
    }

    fun passDarkModeSetting() {
        // Set the dark-mode flag as an attribute on the root element:
        evaluateJavascript("javascript:document.documentElement.setAttribute(\"dark\", ${if (context.isNightModeOn()) 1 else 0});", null)
    }
    companion object {
        /**
         * This is the name used to access the AnalyticsWebInterface from the web.
         */
        private const val KEY_ANALYTICS = "AnalyticsWebInterface"
    }
}

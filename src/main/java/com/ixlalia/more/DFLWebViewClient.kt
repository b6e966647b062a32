package com.ixlalia.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.ixlalia.DFLApplication
import com.ixlalia.R

open class DFLWebViewClient(private val context: Context, private val navController: NavController?) : WebViewClient() {

    companion object {
        const val BUNDESLIGA_APPR_DOMAIN = "webview.bundesliga-appr.com"
        const val BUNDESLIGA_DEV_DOMAIN = "webview.bundesliga-dev.com"
        const val BUNDESLIGA_DOMAIN = "webview.ixlalia.com"
        const val DFL_DOMAIN = "dfl.com"
        const val MAIL_SCHEME = "mailto"
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return handleUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = if (url != null) {
        val uri = Uri.parse(url)
        handleUrl(uri)
    } else {
        true
    }

    private fun stripFileScheme(uri: Uri) = Uri.parse(uri.toString().replace("file://", ""))

    /**
     * Matches the exact domain or any dot-separated subdomain, ignoring case; for example
     * news.dfl.com matches dfl.com but notdfl.com does not.
     */
    private fun isHostOrSubdomain(host: String, domain: String): Boolean =
        host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)

    private fun isInternalHost(uri: Uri): Boolean = uri.host?.let {
        _uri -> (isHostOrSubdomain(_uri, BUNDESLIGA_DOMAIN) || isHostOrSubdomain(_uri, BUNDESLIGA_DEV_DOMAIN) || isHostOrSubdomain(_uri, BUNDESLIGA_APPR_DOMAIN) || isHostOrSubdomain(_uri, DFL_DOMAIN))
    } ?: (false)

    private fun isMailto(uri: Uri) = uri.scheme?.let { it.startsWith(MAIL_SCHEME) } ?: false

    private fun openInExternalApp(uri: Uri) {
        val _uri = stripFileScheme(uri)
        val intent = Intent(Intent.ACTION_VIEW, _uri)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            DFLApplication.instance.trackingManager?.logNonFatalError(e)
        }
    }

    private fun sendMail(uri: Uri) {
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            DFLApplication.instance.trackingManager?.logNonFatalError(e)
        }
    }

    private fun handleOtherScheme(uri: Uri): Boolean {
        val ignore = true
        // These names make the when branches readable: ignore (true) stops the WebView loading,
        // and open (false) lets it load.
        val open = false

        return when {
            isMailto(uri) -> ignore.also { sendMail(uri) }
            isInternalHost(uri) -> open
            else -> ignore.also { openInExternalApp(uri) }
        }
    }

    private fun handleUrl(url: Uri): Boolean {
        // This is a substring search anywhere in the URL, and it runs before any scheme or host
        // test.
        return if (url.toString().indexOf("app://bundesliga") != -1) {
            // With a null navController the link is still consumed, but nothing navigates.
            navController?.navigate(R.id.moreFragment, bundleOf("refreshAccessToken" to true))
            true
        } else {
            handleOtherScheme(url)
        }
    }
}

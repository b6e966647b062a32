/*
 * Decides, for each URL the account WebView tries to load, whether the page stays in the WebView
 * or the app takes it over. Both shouldOverrideUrlLoading overloads pass into handleUrl. A true
 * result stops the WebView from loading the URL, and false lets it load normally. In-app links
 * navigate to the more screen, while auth callbacks and SSO links are handed to another app
 * through an ACTION_VIEW intent.
 */
package com.ixlalia.account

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

open class AccountWebViewClient(private val context: Context, private val navController: NavController) : WebViewClient() {
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    return handleUrl(request.url)
  }

  @Deprecated("Deprecated in Java")
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    // A null url yields true, so the WebView loads nothing for it.
    return url?.let { Uri.parse(it) }?.let { handleUrl(it) } ?: true
  }

  private fun isAuthCallbackUrl(url: Uri): Boolean {
    val _url = url.toString()
    return _url.startsWith("sportsapp://profile/login/callback") ||
      _url.startsWith("sportsapp://profile/signup/callback") ||
      _url.startsWith("sportsapp://profile/social_sso/callback") ||
      _url.startsWith("sportsapp://profile/completion/callback")
  }

  private fun isSsoUrl(url: Uri): Boolean {
    val _url = url.toString()

    return _url.startsWith("https://accounts.sportsapp.example/sso")
  }

  private fun openExternally(url: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, url)
    try {
      context.startActivity(intent)
    } catch (e: Exception) {
      DFLApplication.instance.trackingManager?.logNonFatalError(e)
    }
  }

  private fun handleUrl(url: Uri): Boolean {
    return when {
      // This is matched with contains, so the marker anywhere in the URL triggers navigation, and
      // it is checked before the callback prefixes.
      url.toString().contains("app://sportsapp.example") -> {
        navController.navigate(R.id.moreFragment, bundleOf("refreshAccessToken" to true))
        true
      }
      isAuthCallbackUrl(url) -> {
        openExternally(url)
        true
      }
      isSsoUrl(url) -> {
        openExternally(url)
        true
      }

      else -> false
    }
  }
}

/*
 * Backs the account web screen: page loads are passed straight to the auth client, and the
 * tracking manager, which may be null, receives profile deletion and CDP opt-out updates.
 */
package com.ixlalia.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLTrackingManager
import com.ixlalia.DFLWebview
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AccountWebViewModel(private val authClient: DFLAuthClient, private val trackingManager: DFLTrackingManager?): ViewModel() {
  fun loadLoginPage(webView: DFLWebview) = authClient.loadLoginPage(webView)
  fun loadProfileCompletionPage(webView: DFLWebview) = authClient.loadProfileCompletionPage(webView)
  fun loadProfilePage(webView: DFLWebview) = authClient.loadProfilePage(webView)
  fun loadSignupPage(webView: DFLWebview) = authClient.loadSignupPage(webView)
  fun loadSingleSignOnPage(webView: DFLWebview, idpId: String) = authClient.loadSingleSignOnPage(webView, idpId)

  fun trackProfileDelete() {
    trackingManager?.trackProfileDelete()
  }

  fun updateCdpOptOutUserProperty(refreshTokenListener: WeakReference<AuthClient.RefreshTokenListener>) {
    // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. The opt-out
    // flag is read only after refreshAccessToken returns.
    viewModelScope.launch {
      authClient.refreshAccessToken(refreshTokenListener, false)
      trackingManager?.setCdpOptOut(authClient.isCdpOptOut())
    }
  }
}

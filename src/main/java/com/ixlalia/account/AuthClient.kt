/*
 * Declares what an authentication client must do: load signup, login, single sign-on, profile and
 * profile-completion pages into a DFLWebview, and offer suspending calls that log out, exchange a
 * code for an access token, refresh that token and activate an account. AuthState lists the
 * outcomes sign-in can reach.
 */
package com.ixlalia.account

import com.ixlalia.DFLWebview
import com.ixlalia.Resource
import java.lang.ref.WeakReference

interface AuthClient {

    fun isLoggedIn(): Boolean
    fun loadSignupPage(webView: DFLWebview)
    fun loadLoginPage(webView: DFLWebview)
    fun loadSingleSignOnPage(webView: DFLWebview, idpId: String)
    fun loadProfilePage(webView: DFLWebview)
    fun loadProfileCompletionPage(webView: DFLWebview)

    suspend fun logout()
    suspend fun getAccessToken(code: String, forSso: Boolean): Resource.Status?
    suspend fun refreshAccessToken(
        listener: WeakReference<RefreshTokenListener>?,
        validityCheck: Boolean = true
    ): Resource.Status?
    suspend fun activateAccount(recoveryToken: String): Resource<Unit>?

    interface RefreshTokenListener {
        fun onRefreshTokenFailed()
    }

    interface AuthCanceledCallback {
        fun onAuthCanceled()
    }

    sealed class AuthState {
        data class Initial(val resource: Resource.Status) : AuthState()
        data class SignedIn(val resource: Resource.Status) : AuthState()
        data class SignedOut(val resource: Resource.Status) : AuthState()
        data class Error(val resource: Resource.Status) : AuthState()
        data class Cancel(val resource: Resource.Status) : AuthState()
        data class ActivationSuccess(val resource: Resource.Status) : AuthState()
        /**
         * Carries no data, so one shared object serves every use, while ActivationError holds a
         * nullable Throwable instead of a Resource.Status.
         */
        object SSORegistrationIncomplete : AuthState()
        data class ActivationError(val throwable: Throwable?) : AuthState()
    }

}

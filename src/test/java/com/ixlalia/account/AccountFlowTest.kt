/*
 * Each test makes StandIns.server answer chosen requests through server.override, which returns a
 * MockResponse or null per request. It then calls AccountViewModel and reads the first authState
 * that is no longer Initial. The login page is opened only in tests that need an authorization
 * already started. Checks on server.writes show whether any request was sent at all.
 */
package com.ixlalia.account

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLWebview
import com.ixlalia.MainViewModel
import com.ixlalia.testing.StandIns
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The rules under the account flows (AccountViewModel and AccountWebViewModel on DFLAuthClient) against
 * the sign-in stand-in: profile completion, refused or unexpected codes, refused or empty activations.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {

    private val koin = GlobalContext.get()
    private val client = koin.get<DFLAuthClient>()
    private val server = StandIns.server

    /**
     * Kotlin runs initializers in declaration order, so this block runs before webView and account
     * below are created.
     */
    init {
        // as MainActivity does at the app's start: builds the tracking manager the web view's analytics bridge uses
        koin.get<MainViewModel>().init()
    }

    private val webView = DFLWebview(ApplicationProvider.getApplicationContext<Context>())
    private val account = koin.get<AccountViewModel>()

    /**
     * Blocks for at most 10 s. If authState never leaves Initial, withTimeout throws and the test
     * fails.
     */
    private fun nextState(): AuthClient.AuthState = runBlocking {
        withTimeout(10_000) { account.authState.first { it !is AuthClient.AuthState.Initial } }
    }

    /** The login page, as AccountWebFragment opens it: starts the authorization whose code the callback brings. */
    private fun openLoginPage() = koin.get<AccountWebViewModel>().loadLoginPage(webView)

    /**
     * Builds a three-part token: a fixed header, the claims encoded as unpadded, unwrapped
     * base64url, and an empty signature part.
     */
    private fun unsignedJwt(claims: String) =
        "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "."

    @Test
    fun anIncompleteProfileAsksForProfileCompletion() {
        // Claims with the registration flag set to false. These should lead to
        // SSORegistrationIncomplete, not a signed-in state.
        val token = unsignedJwt("""{"uid":"00u2new","DFL_registrationComplete":false}""")
        // Only the token request gets this reply; for every other request the override returns
        // null.
        server.override = {
            if (it.requestUrl?.encodedPath == "/okta/oauth2/default/v1/token") {
                MockResponse().setBody("""{"token_type":"Bearer","expires_in":3600,"access_token":"$token","refresh_token":"r"}""")
            } else null
        }
        // Starts the authorization that the code "code-2" completes. Without it, the flow ends as
        // in aCodeWithoutAStartedLoginIsAnError.
        openLoginPage()
        account.determineAuthStateForAccessToken("code-2", forSso = false)
        assertEquals(AuthClient.AuthState.SSORegistrationIncomplete, nextState())
    }

    @Test
    fun aRefusedCodeIsAnError() {
        // Every POST, including the token exchange, is refused with 401 invalid_grant. The client
        // must then stay signed out.
        server.override = { if (it.method == "POST") MockResponse().setResponseCode(401).setBody("""{"error":"invalid_grant"}""") else null }
        openLoginPage()
        account.determineAuthStateForAccessToken("code-3", forSso = false)
        assertTrue(nextState() is AuthClient.AuthState.Error)
        assertFalse(client.isLoggedIn())
    }

    @Test
    fun aCodeWithoutAStartedLoginIsAnError() {
        // No login page was opened, so no authorization exists. The empty writes list shows the
        // code was rejected before any request went out.
        account.determineAuthStateForAccessToken("code-4", forSso = true)
        assertTrue(nextState() is AuthClient.AuthState.Error)
        assertTrue(server.writes.isEmpty())
    }

    @Test
    fun aRefusedOrEmptyActivationIsAnActivationError() {
        // Every POST is refused with 400, so the activation of "USED" fails on the server side.
        server.override = { if (it.method == "POST") MockResponse().setResponseCode(400) else null }
        account.activate("USED")
        assertTrue(nextState() is AuthClient.AuthState.ActivationError)

        // A second AccountViewModel is resolved, and its authState is read on its own.
        val empty = koin.get<AccountViewModel>()
        empty.activate("")
        assertTrue(runBlocking { withTimeout(10_000) { empty.authState.first { it !is AuthClient.AuthState.Initial } } } is AuthClient.AuthState.ActivationError)
        // Only one request was written in total, the refused "USED" activation. The empty code
        // therefore became ActivationError without reaching the server.
        assertEquals(1, server.writes.size)
    }
}

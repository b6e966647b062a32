/*
 * Drives DFLAuthClient.refreshAccessToken against the StandIns server, taking the client and the
 * encrypted token store from the global Koin context. Each test first stores a signed-in Token. It
 * then swaps single answers in through server.override. Finally it checks the returned
 * Resource.Status, the client's token fields, the requests written, and how often the listener
 * heard of a failed refresh.
 */
package com.ixlalia.account

import com.ixlalia.Resource
import com.ixlalia.account.model.Token
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.testing.StandIns
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Token refresh against the stand-in server (sample data: introspection "active", a token answer with uid 00u1fan0example). */
@RunWith(RobolectricTestRunner::class)
class DFLAuthClientTest {

    private val koin = GlobalContext.get()
    private val client = koin.get<DFLAuthClient>()
    private val tokens = koin.get<EncryptedPersistence>()
    private val server = StandIns.server
    /**
     * Counts calls to the listener's onRefreshTokenFailed; the tests expect it to rise only when
     * the server refuses the refresh, never on an outage.
     */
    private var refreshFailures = 0
    private val listener = object : AuthClient.RefreshTokenListener {
        override fun onRefreshTokenFailed() { refreshFailures++ }
    }
    private val signedIn = Token("Bearer", 3600, "", "old-access", "old-refresh")

    /**
     * Passes true as the second argument; the failure test calls refreshAccessToken itself with
     * false.
     */
    private fun refresh() = runBlocking { client.refreshAccessToken(WeakReference(listener), true) }

    /** Answers [path] on the server with [response]; everything else from the sample data. */
    private fun answer(path: String, response: MockResponse) {
        // Each call replaces any earlier override, so only one path differs from the sample data
        // at a time; returning null for other paths lets them fall back to the sample answers.
        server.override = { if (it.requestUrl?.encodedPath == path) response else null }
    }

    private val tokenPath = "/okta/oauth2/default/v1/token"

    @Test
    fun refreshesOnlyATokenTheServiceCallsInactive() {
        // With introspection answering active, the refresh keeps the stored access token and
        // writes only the introspection request.
        tokens.storeToken(signedIn)
        assertEquals(Resource.Status.SUCCESS, refresh())
        assertEquals("old-access", client.accessToken)
        assertEquals(listOf("/okta/introspectApp"), server.writes.map { it.path })

        // Once introspection reports inactive, the token endpoint's sample answer is used: its uid
        // and refresh token replace the stored ones, and the listener stays silent.
        answer("/okta/introspectApp", MockResponse().setBody("""{"active":false}"""))
        assertEquals(Resource.Status.SUCCESS, refresh())
        assertEquals("00u1fan0example", client.oktaUid)
        assertEquals("stub-refresh-token", tokens.getToken()?.refreshToken)
        assertEquals(0, refreshFailures)
    }

    @Test
    fun aRefusedRefreshSignsOutButAnOutageKeepsTheToken() {
        tokens.storeToken(signedIn)
        // A dropped connection counts as an outage: the call errors, but the old access token
        // stays and no failure is reported.
        answer(tokenPath, MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST))
        assertEquals(Resource.Status.ERROR, runBlocking { client.refreshAccessToken(WeakReference(listener), false) })
        assertEquals("old-access", client.accessToken)
        assertEquals(0, refreshFailures)

        // A 400 with invalid_grant counts as a refusal: the access token is cleared and the
        // listener is told once.
        answer(tokenPath, MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant"}"""))
        assertEquals(Resource.Status.ERROR, runBlocking { client.refreshAccessToken(WeakReference(listener), false) })
        assertNull(client.accessToken)
        assertEquals(1, refreshFailures)
    }
}

/*
 * Checks the games screen reached through the app's deep link. With a token stored, tapping a game
 * opens GameWebFragment, loads the game's page from the test server with an X-Locale header, and
 * returns to the list when the page sends a close message through its JavaScript handler. With the
 * games API answering 500 in Spanish, the view model reaches State.Error and no game is listed.
 * The After method sets en_US again for later tests.
 */
package com.ixlalia.more

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import com.ixlalia.DFLApplication
import com.ixlalia.R
import com.ixlalia.State
import com.ixlalia.account.model.Token
import com.ixlalia.more.games.GameWebFragment
import com.ixlalia.more.games.GamesFragment
import com.ixlalia.more.games.GamesHandler
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.clickableNode
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private val server = StandIns.server

    /**
     * Puts a Bearer token with a 3600 s lifetime and its access and refresh strings into the
     * encrypted persistence from Koin, as a signed-in user would have.
     */
    private fun signIn() = GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))

    /** Opens the games from the More screen by the app's deep link. */
    private fun openGames(): ScreenHost = ScreenHost().apply {
        navController.navigate(Uri.parse("bundesliga://app/games?oktaAccessToken=access"))
        idle()
    }

    @After
    fun resetLanguage() = DFLApplication.instance.updateAppLanguage("en_US")

    @Test
    fun aGameOfTheListOpensWithItsHandlerAndClosesThroughIt() {
        signIn()
        openGames().use { host ->
            assertEquals(R.id.gamesFragment, host.navController.currentDestination?.id)
            host.waitFor { clickableNode(host.fragment.requireView(), "Goal Rush") != null }

            // Runs the Compose OnClick semantics action of the node labelled "Goal Rush" directly;
            // each !! fails the test if the node or its action is absent.
            clickableNode(host.fragment.requireView(), "Goal Rush")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Waits for two things, the new fragment and a URL loaded in its WebView, because the
            // page load comes after the navigation.
            host.waitFor { host.fragment is GameWebFragment && host.fragment.view?.let(::webViewOf)?.let { shadowOf(it).lastLoadedUrl } != null }
            val webView = shadowOf(webViewOf(host.fragment.requireView())!!)
            assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith(server.baseUrl("/web/game-goal-rush.html")))
            assertEquals("en", webView.lastAdditionalHttpHeaders["X-Locale"])

            // the game's page asks to close through the handler the game names
            (webView.getJavascriptInterface("dflgoalrush") as GamesHandler).handleMessage("""{"type":"close"}""")
            host.waitFor { host.navController.currentDestination?.id == R.id.gamesFragment }
        }
    }

    @Test
    fun aFailingGamesApiShowsTheErrorScreen() {
        // Spanish: games the repository has not kept from an earlier answer (it keeps one language's)
        DFLApplication.instance.updateAppLanguage("es_ES")
        server.override = { if (it.path.orEmpty().startsWith("/core/games")) MockResponse().setResponseCode(500) else null }
        openGames().use { host ->
            val games = host.fragment as GamesFragment
            // waitFor goes through waitUntil, which throws after 10 s if the state never turns
            // into an error.
            host.waitFor { games.viewModel.uiState.value.state is State.Error }
            host.waitFor { clickableNode(host.fragment.requireView(), "Goal Rush") == null }
        }
    }
}

/*
 * Drives MainActivity under Robolectric against the mock web server and checks the home feed. It
 * covers the cell types built for a competition, opening articles by tap, deep link and push,
 * switching competitions, error and empty states, pull-to-refresh, a club's home tab, and goal
 * clips with and without a stored token. Each test runs through launch, which starts the manifest
 * providers, marks the launch flow as done, starts the activity and settles before running checks
 * inside the open scenario. Several tests replace the server's answers with server.override, which
 * gets each request and returns a MockResponse, or null for paths it leaves alone. The request log
 * is checked after the scenario closes.
 */
package com.ixlalia.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.account.model.Token
import com.ixlalia.club.openBayernFromHomeTable
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.push.DFLFirebaseMessagingService
import com.ixlalia.repository.Repository
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import com.ixlalia.ui.webview.WebFragment
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * A getter, so each access reads StandIns.server anew.
     */
    private val server get() = StandIns.server

    @Test
    fun launchShowsTheHomeFeedOfTheCurrentCompetition() {
        launch { activity ->
            assertEquals(R.id.rootHomeFragment, activity.navController.currentDestination?.id)
            // Only the classes of the cells are compared, so their order and count do not matter.
            val cells = homeAdapter(activity).allHomeViewItems.map { it::class }
            listOf(
                HomeItemCell.FeaturedMatchTitle::class, HomeItemCell.Match::class, HomeItemCell.ArticleCarousel::class,
                HomeItemCell.Article::class, HomeItemCell.TableCarousel::class, HomeItemCell.Video::class,
                HomeItemCell.Teaser::class,
            ).forEach { assertTrue("$it in $cells", it in cells) }
            // visibleTexts only collects text views that are shown, so this also checks that the
            // title is on screen.
            assertTrue("Der Klassiker" in visibleTexts(activity.window.decorView))
        }
        // The request log shows that the feed was fetched for the first competition id.
        assertTrue(server.requests.any { it.path == "/core/home/DFL-COM-000001" })
    }

    @Test
    fun articleTapOpensTheArticlePage() {
        launch { activity ->
            val rv = activity.findViewById<RecyclerView>(R.id.rv_home_screen_items)
            // If ART-0001 is missing, indexOfFirst gives -1, and the view holder lookup below then
            // fails through the !!.
            val position = homeAdapter(activity).allHomeViewItems
                .indexOfFirst { it is HomeItemCell.Article && it.article.editorialNumber == "ART-0001" }
            // A view holder only exists for a position that has been laid out, so the list is
            // scrolled there and settled before the lookup.
            rv.scrollToPosition(position)
            settle()
            rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            settle()
            assertEquals(R.id.articleFragment, activity.navController.currentDestination?.id)
            // The article destination is a WebFragment, and loadedUrl reads the URL its web view
            // loaded.
            assertTrue(loadedUrl(activity).startsWith(server.baseUrl("/web/article-kane-brace.html")))
        }
    }

    @Test
    fun articleDeepLinkOpensTheArticlePage() {
        val url = server.baseUrl("/web/article-kane-brace.html")
        // The article URL is encoded into a single path segment of the app's link.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("bundesliga://app/article/" + Uri.encode(url)))) { activity ->
            assertEquals(R.id.articleFragment, activity.navController.currentDestination?.id)
            assertTrue(loadedUrl(activity).startsWith(url))
        }
    }

    @Test
    fun articlePushOpensTheArticlePage() {
        val url = server.baseUrl("/web/article-rbl-b04-preview.html")
        // This bundle has the same shape as the data of an article push: the URL plus the flag
        // marking the start as coming from a push.
        val args = bundleOf("articleUrl" to url, DFLFirebaseMessagingService.STARTED_FROM_PUSH to true)
        // Of the intents in the task stack built for the push, the last one is launched here.
        val intent = DFLFirebaseMessagingService.assembleDeepLink(ApplicationProvider.getApplicationContext(), args)
            .createTaskStackBuilder().intents.last()
        launch(intent) { activity ->
            assertEquals(R.id.articleFragment, activity.navController.currentDestination?.id)
            assertTrue(loadedUrl(activity).startsWith(url))
        }
    }

    @Test
    fun competitionSwitchLoadsTheOtherCompetitionsFeed() {
        launch { activity ->
            activity.findViewById<View>(R.id.b_bl_2).performClick()
            settle()
            val articles = homeAdapter(activity).allHomeViewItems.filterIsInstance<HomeItemCell.Article>()
            // The other competition's feed holds exactly one article, ART-0101.
            assertEquals(listOf("ART-0101"), articles.map { it.article.editorialNumber })
        }
        assertTrue(server.requests.any { it.path == "/core/home/DFL-COM-000002" })
    }

    @Test
    fun failingServerShowsTheErrorWhoseRetryLoadsTheFeed() {
        // Every home feed path answers 500. Other paths get null from the override.
        server.override = { if (it.path!!.startsWith("/core/home/")) MockResponse().setResponseCode(500) else null }
        launch { activity ->
            val retry = activity.findViewById<View>(R.id.retryButton)
            assertTrue(retry.isShown)
            // After the failure, the adapter holds no cells at all.
            assertTrue(homeAdapter(activity).allHomeViewItems.isEmpty())

            // Clearing the override first means the retry's request receives the regular feed.
            server.override = null
            retry.performClick()
            settle()
            assertTrue(homeAdapter(activity).allHomeViewItems.isNotEmpty())
            assertTrue(!retry.isShown)
        }
    }

    @Test
    fun emptyFeedIsShownAsAnError() {
        server.override = {
            if (it.path!!.startsWith("/core/home/")) {
                // A well-formed answer with an empty items array, which the app must still treat
                // as an error.
                MockResponse().setHeader("Content-Type", "application/json").setBody("""{"items": []}""")
            } else null
        }
        launch { activity ->
            assertTrue(activity.findViewById<View>(R.id.retryButton).isShown)
            assertTrue(homeAdapter(activity).allHomeViewItems.isEmpty())
        }
    }

    @Test
    fun pullToRefreshLoadsTheFeedAgain() {
        // The repository comes from Koin. Its cache is cleared so that the launch really fetches
        // the feed, which the count of 2 at the end depends on.
        val repository = GlobalContext.get().get<Repository>()
        repository.clearCache()
        launch { activity ->
            val article = """{"type": "article", "itemResponseHome": {"imageUrl": "", "contentUrl": "", "text": "Late news", "editorialNumber": "ART-0900"}}"""
            // The override is set only after launch, so the first load gets the regular feed and
            // only the refresh gets the single late-news article.
            server.override = {
                if (it.path == "/core/home/DFL-COM-000001") {
                    MockResponse().setHeader("Content-Type", "application/json").setBody("""{"items": [$article]}""")
                } else null
            }
            val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
            // The refresh listener is triggered directly, as a pull from the top of the list would
            // trigger it.
            pullToRefresh(swipe)
            settle()
            val articles = homeAdapter(activity).allHomeViewItems.filterIsInstance<HomeItemCell.Article>()
            assertEquals(listOf("ART-0900"), articles.map { it.article.editorialNumber })
            // isRefreshing must be reset once the new feed has arrived.
            assertFalse(swipe.isRefreshing)
        }
        // Two requests for the feed: one from the launch and one from the refresh.
        assertEquals(2, server.requests.count { it.path == "/core/home/DFL-COM-000001" })
        // Clears the cache again so that the late-news feed is not left behind for later tests.
        repository.clearCache()
    }

    @Test
    fun clubHomeTabShowsTheTableAroundTheClubItsResultsAndGoalClips() {
        launch { activity ->
            openBayernFromHomeTable(activity)
            val cells = homeAdapter(activity).allHomeViewItems
            // window 1 around FC Bayern (1st): ranks 1 to 3
            assertEquals(3, cells.count { it is HomeItemCell.TableRow })
            val buttons = cells.filterIsInstance<HomeItemCell.ForwardingButton>().map { it.snippetType }
            // The order is checked as well: the table button comes before the results button.
            assertEquals(listOf(SnippetType.TABLE_SNIPPET, SnippetType.RESULT_SNIPPET), buttons)
            assertTrue(cells.any { it is HomeItemCell.GoalCarousel })
            // "35", "27" and "25" are among the visible texts of the table rows shown around the
            // club.
            assertTrue(visibleTexts(activity.window.decorView).containsAll(listOf("Table", "35", "27", "25")))
        }
        assertTrue(server.requests.any { it.path == "/core/club/page/DFL-CLU-000007" })
    }

    @Test
    fun aClubPageWithAnEmptyFeedShowsTheErrorInTheClubHomeTab() {
        val repository = GlobalContext.get().get<Repository>()
        repository.clearCache()
        // Reads the club page's JSON from the server's data directory and replaces its feed with
        // one whose items array is empty. All other content stays.
        val page = JSONObject(server.dataDir.resolve("core/club/page/DFL-CLU-000007.json").readText())
            .put("feed", JSONObject().put("items", JSONArray()))
        server.override = { if (it.path == "/core/club/page/DFL-CLU-000007") MockResponse().setBody(page.toString()) else null }
        launch { activity ->
            openBayernFromHomeTable(activity)
            // The club page hosts its home tab as a child HomeFragment. single fails if there is
            // none, or more than one.
            val clubHome = currentFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            assertTrue(clubHome.requireView().findViewById<View>(R.id.retryButton).isShown)
            // The club's name is still shown, so only the feed tab shows the error and the page
            // itself keeps its content.
            assertTrue("FC Bayern München" in visibleTexts(activity.window.decorView))
        }
        repository.clearCache()
    }

    @Test
    fun aGoalClipOpensThePlayerWhenSignedIn() {
        // Stores a token in encrypted persistence before launch. The player opening in this test
        // depends on that token.
        GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))
        launch { activity ->
            tapFirstGoalClip(activity)
            assertEquals(R.id.videoPlayerFragment, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun signedOutAGoalClipLeadsToTheLoginWallWhoseButtonOpensTheLogin() {
        // No token is stored in this test, so the tap leads to the login wall.
        launch { activity ->
            tapFirstGoalClip(activity)
            assertEquals(R.id.loginWallFragment, activity.navController.currentDestination?.id)
            // The button is found inside the current destination's view, which is the login wall.
            currentFragment(activity)!!.requireView().findViewById<View>(R.id.tv_button_login).performClick()
            settle()
            assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
        }
    }

    /**
     * Scrolls to the first goal carousel, finds the first clickable clip inside it, taps it and
     * settles.
     */
    private fun tapFirstGoalClip(activity: MainActivity) {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_home_screen_items)
        val position = homeAdapter(activity).allHomeViewItems.indexOfFirst { it is HomeItemCell.GoalCarousel }
        rv.scrollToPosition(position)
        settle()
        val carousel = rv.findViewHolderForAdapterPosition(position)!!.itemView
        // Searches depth first for the first view that has a click listener and whose parent is a
        // RecyclerView, which is a clip inside the carousel's own list.
        fun clip(view: View): View? = when {
            view.hasOnClickListeners() && view.parent is RecyclerView -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clip(view.getChildAt(it)) }
            else -> null
        }
        // !! fails the test if the carousel has no such clip.
        clip(carousel)!!.performClick()
        settle()
    }

    /** What the layout calls when the user pulls the list down from its top (the layout offers no call for it). */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * ACTION_MAIN is the default intent. Whatever intent is given gets MainActivity set as its
     * class.
     */
    private fun launch(
        intent: Intent = Intent(Intent.ACTION_MAIN),
        check: (MainActivity) -> Unit,
    ) {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        // Starts the content providers the manifest declares before the app is used.
        startManifestProviders()
        // the launch flow (privacy, club selection, login) has been gone through
        app.hasShownAppLaunch = true
        // use closes the scenario even when a check throws.
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { scenario ->
            settle()
            scenario.onActivity(check)
        }
    }

    /**
     * The cast fails if the list's adapter is not a HomeItemsAdapter.
     */
    private fun homeAdapter(activity: MainActivity) =
        activity.findViewById<RecyclerView>(R.id.rv_home_screen_items).adapter as HomeItemsAdapter

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the fragment of
     * the current destination.
     */
    private fun currentFragment(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Throws ClassCastException if the current destination is not a WebFragment. orEmpty gives ""
     * when nothing was loaded.
     */
    private fun loadedUrl(activity: MainActivity): String =
        shadowOf((currentFragment(activity) as WebFragment).webView).lastLoadedUrl.orEmpty()

    /**
     * Ten rounds of running the main looper's posted tasks and then sleeping 200 ms, about 2 s in
     * all, so that replies arriving on other threads get handled.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
    }

    /**
     * isShown is false when the view or any of its ancestors is hidden, so a hidden subtree adds
     * nothing. The texts come in depth-first child order.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}

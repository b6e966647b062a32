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
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.push.DFLFirebaseMessagingService
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import com.ixlalia.ui.webview.WebFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    private val server get() = StandIns.server

    @Test
    fun launchShowsTheHomeFeedOfTheCurrentCompetition() {
        launch { activity ->
            assertEquals(R.id.rootHomeFragment, activity.navController.currentDestination?.id)
            val cells = homeAdapter(activity).allHomeViewItems.map { it::class }
            listOf(
                HomeItemCell.FeaturedMatchTitle::class, HomeItemCell.Match::class, HomeItemCell.ArticleCarousel::class,
                HomeItemCell.Article::class, HomeItemCell.TableCarousel::class, HomeItemCell.Video::class,
                HomeItemCell.Teaser::class,
            ).forEach { assertTrue("$it in $cells", it in cells) }
            assertTrue("Der Klassiker" in visibleTexts(activity.window.decorView))
        }
        assertTrue(server.requests.any { it.path == "/core/home/DFL-COM-000001" })
    }

    @Test
    fun articleTapOpensTheArticlePage() {
        launch { activity ->
            val rv = activity.findViewById<RecyclerView>(R.id.rv_home_screen_items)
            val position = homeAdapter(activity).allHomeViewItems
                .indexOfFirst { it is HomeItemCell.Article && it.article.editorialNumber == "ART-0001" }
            rv.scrollToPosition(position)
            settle()
            rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            settle()
            assertEquals(R.id.articleFragment, activity.navController.currentDestination?.id)
            assertTrue(loadedUrl(activity).startsWith(server.baseUrl("/web/article-kane-brace.html")))
        }
    }

    @Test
    fun articleDeepLinkOpensTheArticlePage() {
        val url = server.baseUrl("/web/article-kane-brace.html")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("bundesliga://app/article/" + Uri.encode(url)))) { activity ->
            assertEquals(R.id.articleFragment, activity.navController.currentDestination?.id)
            assertTrue(loadedUrl(activity).startsWith(url))
        }
    }

    @Test
    fun articlePushOpensTheArticlePage() {
        val url = server.baseUrl("/web/article-rbl-b04-preview.html")
        val args = bundleOf("articleUrl" to url, DFLFirebaseMessagingService.STARTED_FROM_PUSH to true)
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
            assertEquals(listOf("ART-0101"), articles.map { it.article.editorialNumber })
        }
        assertTrue(server.requests.any { it.path == "/core/home/DFL-COM-000002" })
    }

    @Test
    fun failingServerShowsTheErrorWhoseRetryLoadsTheFeed() {
        server.override = { if (it.path!!.startsWith("/core/home/")) MockResponse().setResponseCode(500) else null }
        launch { activity ->
            val retry = activity.findViewById<View>(R.id.retryButton)
            assertTrue(retry.isShown)
            assertTrue(homeAdapter(activity).allHomeViewItems.isEmpty())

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
                MockResponse().setHeader("Content-Type", "application/json").setBody("""{"items": []}""")
            } else null
        }
        launch { activity ->
            assertTrue(activity.findViewById<View>(R.id.retryButton).isShown)
            assertTrue(homeAdapter(activity).allHomeViewItems.isEmpty())
        }
    }

    private fun launch(
        intent: Intent = Intent(Intent.ACTION_MAIN),
        check: (MainActivity) -> Unit,
    ) {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        startManifestProviders()
        // the launch flow (privacy, club selection, login) has been gone through
        app.hasShownAppLaunch = true
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { scenario ->
            settle()
            scenario.onActivity(check)
        }
    }

    private fun homeAdapter(activity: MainActivity) =
        activity.findViewById<RecyclerView>(R.id.rv_home_screen_items).adapter as HomeItemsAdapter

    private fun currentFragment(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun loadedUrl(activity: MainActivity): String =
        shadowOf((currentFragment(activity) as WebFragment).webView).lastLoadedUrl.orEmpty()

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}

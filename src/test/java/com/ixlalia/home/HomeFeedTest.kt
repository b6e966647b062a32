package com.ixlalia.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    fun launchShowsTheHomeFeedOfTheCurrentCompetition() {
        launchHome { activity ->
            assertEquals(R.id.rootHomeFragment, activity.navController.currentDestination?.id)
            val cells = homeAdapter(activity).allHomeViewItems.map { it::class }
            listOf(
                HomeItemCell.FeaturedMatchTitle::class, HomeItemCell.Match::class, HomeItemCell.ArticleCarousel::class,
                HomeItemCell.Article::class, HomeItemCell.TableCarousel::class, HomeItemCell.Video::class,
                HomeItemCell.Teaser::class,
            ).forEach { assertTrue("$it in $cells", it in cells) }
            assertTrue("Der Klassiker" in visibleTexts(activity.window.decorView))
        }
        assertTrue(StandIns.server.requests.any { it.path == "/core/home/DFL-COM-000001" })
    }

    private fun launchHome(check: (MainActivity) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        startManifestProviders()
        // the launch flow (privacy, club selection, login) has been gone through
        app.hasShownAppLaunch = true
        val intent = Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            settle()
            scenario.onActivity(check)
        }
    }

    private fun homeAdapter(activity: MainActivity) =
        activity.findViewById<RecyclerView>(R.id.rv_home_screen_items).adapter as HomeItemsAdapter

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

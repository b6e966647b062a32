/*
 * Drives the stories feature end to end on a launched MainActivity. It covers opening a story from
 * the home carousel or a deep link, the first-open tutorial, taps and swipes between slides and
 * stories, call-to-action navigation, error and retry screens, and analytics. Compose content is
 * found through semantics nodes: clicks invoke a node's OnClick action, and visible texts are
 * those of nodes overlapping the window width. Each step polls with waitUntil, and server answers
 * are changed through the server's override before launch.
 */
package com.ixlalia.stories

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.analytics.Analytics
import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemsAdapter
import com.ixlalia.more.waitUntil
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.clickableNode
import com.ixlalia.testing.composeNodes
import com.ixlalia.testing.labels
import com.ixlalia.testing.startManifestProviders
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    private val server get() = StandIns.server

    @Test
    fun homeStoriesRowOpensTheStoryWhoseSlidesAdvanceOnTapsAndCloseGoesBack() {
        launch { activity ->
            val rv = activity.findViewById<RecyclerView>(R.id.rv_home_screen_items)
            // Index of the article carousel among the adapter's items, or -1 until the home items
            // have loaded.
            fun carousel() = (rv.adapter as HomeItemsAdapter).allHomeViewItems.indexOfFirst { it is HomeItemCell.ArticleCarousel }
            waitUntil { carousel() >= 0 }
            // Brings the carousel row into the list so its tiles are laid out and can be found by
            // label.
            rv.scrollToPosition(carousel())
            waitUntil { node(activity, "Matchday 14 in three slides") != null }
            click(activity, "Matchday 14 in three slides")
            waitUntil { activity.navController.currentDestination?.id == R.id.storiesFragment }
            // The first opening shows the tutorial, which must be dismissed before the slides
            // appear.
            click(activity, "GOT IT")
            waitUntil { "Der Klassiker" in texts(activity) }
            // the slide's time (7 s) is up: the next slide
            waitUntil { "A great night for us." in texts(activity) }
            // A tap at 20% of the width is expected to go back a slide; one at 80% goes forward.
            tap(activity, 0.2f)
            waitUntil { "Der Klassiker" in texts(activity) && "A great night for us." !in texts(activity) }
            tap(activity, 0.8f)
            waitUntil { "A great night for us." in texts(activity) }
            click(activity, "Close")
            waitUntil { activity.navController.currentDestination?.id == R.id.rootHomeFragment }
        }
        // The carousel story is expected to be requested by id from /bff/stories.
        assertTrue(server.requests.any { it.path == "/bff/stories" && it.query == "ids=STORY-MD14" })
    }

    @Test
    fun deepLinkStartsAtItsStoryAndSwipingChangesStory() {
        launch(storiesLink("STORY-MD13")) { activity ->
            click(activity, "GOT IT")
            waitUntil { "Top of the table" in texts(activity) }
            // A left-to-right swipe from STORY-MD13 is expected to bring STORY-MD14, which is
            // listed before it in storyIds.
            swipe(activity, toTheLeft = false)
            waitUntil { "Der Klassiker" in texts(activity) }
        }
    }

    @Test
    fun theTutorialShowsOnTheFirstOpenOnly() {
        launch { activity ->
            val link = Uri.parse(storiesLink("STORY-MD14").dataString)
            activity.navController.navigate(link)
            waitUntil { "How stories work" in texts(activity) }
            click(activity, "GOT IT")
            waitUntil { "Der Klassiker" in texts(activity) }
            click(activity, "Close")
            waitUntil { activity.navController.currentDestination?.id == R.id.rootHomeFragment }
            activity.navController.navigate(link)
            waitUntil { "Der Klassiker" in texts(activity) }
            assertTrue("How stories work" !in texts(activity))
        }
    }

    @Test
    fun aSlidesCallToActionOpensItsTarget() {
        launch(storiesLink("STORY-MD14")) { activity ->
            click(activity, "GOT IT")
            click(activity, "TO THE MATCH")
            waitUntil { activity.navController.currentDestination?.id == R.id.matchCenterFragment }
            assertEquals("DFL-MAT-J03XAA", activity.navController.currentBackStackEntry?.arguments?.getString("matchId"))
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryLoadsTheStories() {
        // An HTML body served as JSON is expected to lead to the error screen.
        server.override = {
            if (it.path.orEmpty().startsWith("/bff/")) MockResponse().setHeader("Content-Type", "application/json").setBody("<html>") else null
        }
        launch(storiesLink("STORY-MD14")) { activity ->
            click(activity, "GOT IT")
            waitUntil { "Something went wrong" in texts(activity) }
            // Cleared before the retry so the default answers come through.
            server.override = null
            click(activity, "TRY AGAIN")
            waitUntil { "Der Klassiker" in texts(activity) }
        }
    }

    @Test
    fun storyViewsAndInteractionsAreTracked() {
        val events = CopyOnWriteArrayList<AnalyticsEvent>()
        // Binds Analytics in Koin to a recorder of every event; the concurrent list lets events be
        // added from whatever thread tracks them while the test reads it.
        loadKoinModules(module { single<Analytics> { object : Analytics { override fun trackEvent(event: AnalyticsEvent) { events += event } } } })
        launch(storiesLink("STORY-MD14")) { activity ->
            click(activity, "GOT IT")
            waitUntil { "Der Klassiker" in texts(activity) }
            click(activity, "Close")
            closed(activity)
        }
        // Keeps the events with the given name, each as a map of property keys to values.
        fun tracked(name: String) = events.filter { it.name.get() == name }.map { e -> e.properties.associate { it.key to it.value } }
        assertTrue(tracked("Story Interaction").any { it["action"] == "Close Click" && it["media_id"] == "STORY-MD14" })
        // Exactly one view of STORY-MD14 is expected.
        assertEquals("STORY-MD14", tracked("Story View").single()["media_id"])
    }

    @Test
    fun anEmptyAnswerShowsTheErrorSlideWhoseButtonCloses() {
        // An empty stories list is expected to show the error slide.
        server.override = {
            if (it.path.orEmpty().startsWith("/bff/")) MockResponse().setHeader("Content-Type", "application/json").setBody("""{"stories": []}""") else null
        }
        launch(storiesLink("STORY-MD14")) { activity ->
            click(activity, "GOT IT")
            waitUntil { "This story is not available" in texts(activity) }
            click(activity, "CLOSE")
            closed(activity)
        }
    }

    /** The stories are gone: back on the screen they were opened from (a deep link from outside leaves the app). */
    private fun closed(activity: MainActivity) =
        waitUntil { activity.navController.currentBackStack.value.none { it.destination.id == R.id.storiesFragment } }

    /**
     * Deep link to the stories screen that starts at activeStoryId, with both stories listed in
     * the order MD14, MD13.
     */
    private fun storiesLink(activeStoryId: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("bundesliga://app/home/stories/$activeStoryId?storyIds=STORY-MD14,STORY-MD13"))

    /**
     * Marks the app launch as shown so MainActivity skips its first-start flow. For an intent with
     * data, it also waits for the tutorial, so check starts from there.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN), check: (MainActivity) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        startManifestProviders()
        app.hasShownAppLaunch = true
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.navController.currentDestination != null }
                // Intents with data here are stories links, whose first opening shows the
                // tutorial.
                if (intent.data != null) waitUntil { "How stories work" in texts(activity) }
                check(activity)
            }
        }
    }

    /**
     * Root view of the fragment currently shown in the navigation host, which receives the
     * synthetic touches.
     */
    private fun currentView(activity: MainActivity): View =
        ((activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as Fragment).requireView()

    /** A tap at [xFraction] of the story's width, half way down. */
    private fun tap(activity: MainActivity, xFraction: Float) {
        val view = currentView(activity)
        touch(view, view.width * xFraction, view.height / 2f, view.width * xFraction)
    }

    private fun swipe(activity: MainActivity, toTheLeft: Boolean) {
        val view = currentView(activity)
        // A left swipe runs from 90% to 10% of the width; otherwise it runs from 10% to 90%.
        val (from, to) = if (toTheLeft) view.width * 0.9f to view.width * 0.1f else view.width * 0.1f to view.width * 0.9f
        touch(view, from, view.height / 2f, to)
    }

    private fun touch(view: View, x: Float, y: Float, toX: Float) {
        val start = SystemClock.uptimeMillis()
        // Sends a down, then ten moves 10 ms apart in equal steps toward toX, then an up at 100
        // ms. For example, from 100 to 900 the moves land at 180, 260 and so on up to 900. For a
        // tap (toX == x) the moves are skipped, leaving a down and an up at one point.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..10).forEach { step ->
            if (toX != x) view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 10, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, toX, y, 0))
    }

    private fun click(activity: MainActivity, label: String) {
        waitUntil { node(activity, label) != null }
        // Runs the node's OnClick semantics action directly rather than dispatching touch events.
        node(activity, label)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Finds a clickable node by label anywhere under the window's decor view.
     */
    private fun node(activity: MainActivity, label: String): SemanticsNode? = clickableNode(activity.window.decorView, label)

    /** The texts of the nodes within the window (a pager's other pages lie beside it). */
    private fun texts(activity: MainActivity): List<String> {
        val width = activity.window.decorView.width
        // A node counts when its bounds overlap the range 0 to the window width, so pager pages
        // lying wholly beside the window are left out.
        return composeNodes(activity.window.decorView).filter { it.boundsInWindow.left < width && it.boundsInWindow.right > 0 }.flatMap(::labels)
    }
}

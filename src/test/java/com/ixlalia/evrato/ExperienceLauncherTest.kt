/*
 * Checks, under Robolectric, that the launcher's intent opens an activity whose ExperienceFragment
 * loads embed.html, or a given URL, from the mock web server with the event id as the "e" query
 * parameter. It also covers how dismiss closes that activity, how an empty listing shows the error
 * view, and how messages wait for the page's bridge. Before each test, @Before purges the
 * "default" core and configures it against the server's /evrato/ path. launch starts the activity,
 * settles the main looper and then runs the checks inside the open scenario. The helpers find the
 * fragment under R.id.container and read the last URL its web view loaded through the Robolectric
 * shadow.
 */
package com.ixlalia.evrato

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.ExperienceConfiguration
import co.evrato.sdk.launcherkit.ExperienceFragment
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.Launcher
import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import com.ixlalia.R
import com.ixlalia.testing.StandIns
import java.net.URL
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's own screens: ExperienceActivity, started by Launcher's intent, hosting an ExperienceFragment. */
@RunWith(RobolectricTestRunner::class)
class ExperienceLauncherTest {

    /**
     * A getter, so every access reads StandIns.server again instead of keeping the value seen when
     * the test instance was built.
     */
    private val server get() = StandIns.server
    /**
     * Also a getter: the application context is looked up on each access.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The event id set here is expected back as the "e" query parameter of every loaded URL.
     */
    private val configuration = ExperienceConfiguration(eventId = "ev-event-0001")

    @Before
    fun configureCore() {
        // Purging before configuring keeps a core set up by an earlier test from carrying over
        // into this one.
        Core.purgeCore("default")
        // The base ends in a slash, so the embed.html and custom.html URLs asserted below sit
        // under /evrato/.
        Core.configure(context, URL(server.baseUrl("/evrato/")))
    }

    @Test
    fun launcherIntentOpensTheExperienceActivityWhoseDismissClosesIt() {
        // Without a URL argument the intent leads to the default page, embed.html.
        launch(Launcher.getDefault().getExperienceIntent(context, configuration)) { activity ->
            val url = loadedUrl(activity)
            assertTrue(url.startsWith(server.baseUrl("/evrato/embed.html")))
            assertEquals("ev-event-0001", Uri.parse(url).getQueryParameter("e"))
            // The click and the isFinishing check run in the same onActivity block, so finishing
            // must start during the click itself.
            activity.findViewById<View>(R.id.dismiss).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun fragmentArgumentsWithACustomUrlLoadItWithoutAskingForTheListing() {
        val custom = server.baseUrl("/evrato/custom.html")
        // The third argument passes a custom URL, which the fragment loads in place of the default
        // page.
        launch(Launcher.getDefault().getExperienceIntent(context, configuration, URL(custom))) { activity ->
            val url = Uri.parse(loadedUrl(activity))
            // Clearing the query isolates the base URL, because the event id is still appended as
            // a query parameter to the custom URL.
            assertEquals(custom, url.buildUpon().clearQuery().build().toString())
            assertEquals("ev-event-0001", url.getQueryParameter("e"))
        }
        // This runs after the scenario has closed, so it covers every request the activity made:
        // none of them fetched the listing.
        assertTrue(server.requests.none { it.path.endsWith("/listings.json") })
    }

    @Test
    fun emptyListingShowsTheErrorViewWhoseRefreshLoadsTheExperience() {
        // Only listings.json gets an empty JSON object. Every other path gets null from the
        // override.
        server.override = {
            if (it.path!!.endsWith("/listings.json")) MockResponse().setHeader("Content-Type", "application/json").setBody("{}") else null
        }
        launch(Launcher.getDefault().getExperienceIntent(context, configuration)) { activity ->
            assertTrue(activity.findViewById<TextView>(R.id.error_text).isShown)
            // The override is cleared before the tap, so the refresh's second listing request no
            // longer receives the empty object.
            server.override = null
            activity.findViewById<View>(R.id.refresh).performClick()
            settle()
            assertTrue(loadedUrl(activity).startsWith(server.baseUrl("/evrato/embed.html")))
            // Once the experience has loaded, the error view is gone from the layout, and
            // findViewById returns null for its refresh button.
            assertEquals(null, activity.findViewById<View>(R.id.refresh))
        }
    }

    @Test
    fun messagesWaitForTheBridgeOfTheirPageToBeReady() {
        launch(Launcher.getDefault().getExperienceIntent(context, configuration)) { activity ->
            val view = fragment(activity).experienceView!!
            val web = shadowOf(view.webView)
            // The object registered on the web view under JS_INTERFACE_NAME is the bridge, so
            // posting to it here plays the part of the page.
            val bridge = web.getJavascriptInterface(ExperienceView.JS_INTERFACE_NAME) as CommunicationBridge
            // No bridge has reported ready yet, so this message must wait rather than be
            // evaluated.
            view.sendMessage("scoreUpdated", mapOf("home" to 2))
            settle()
            assertEquals(null, web.lastEvaluatedJavascript)

            // A ready message that carries some other bridgeId must not release the waiting
            // message.
            bridge.postMessage("""{"id": "r1", "action": "onBridgeReady", "bridgeId": "another", "source": "sdk", "payload": {}}""")
            settle()
            assertEquals(null, web.lastEvaluatedJavascript)

            // The bridge id this page answers to is the micBridgeId query parameter of the URL the
            // web view loaded.
            val bridgeId = Uri.parse(web.lastLoadedUrl).getQueryParameter("micBridgeId")
            bridge.postMessage("""{"id": "r2", "action": "onBridgeReady", "bridgeId": "$bridgeId", "source": "sdk", "payload": {}}""")
            settle()
            val sent = web.lastEvaluatedJavascript
            // The evaluated script is passed as the assertion message, so a failure shows what was
            // actually sent.
            assertTrue(sent, sent.startsWith("window.evratoSdk.receiveMessage(") && sent.contains("\"scoreUpdated\""))
        }
    }

    /**
     * The settle before onActivity gives the fragment and its web view time to be created and
     * loaded. use closes the scenario even when a check fails.
     */
    private fun launch(intent: android.content.Intent, check: (Activity) -> Unit) {
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            settle()
            scenario.onActivity(check)
        }
    }

    /**
     * The cast fails if the container holds no fragment or a fragment of another type.
     */
    private fun fragment(activity: Activity): ExperienceFragment =
        (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.container) as ExperienceFragment

    /**
     * orEmpty turns "nothing loaded yet" into "", so the startsWith assertions fail cleanly
     * instead of throwing.
     */
    private fun loadedUrl(activity: Activity): String =
        shadowOf(fragment(activity).experienceView!!.webView).lastLoadedUrl.orEmpty()

    /**
     * Ten rounds, each of which runs the tasks posted to the paused main looper and then sleeps
     * 200 ms, so about 2 s in all. Work on other threads, such as the server's replies, gets time
     * to post back. For example, a reply posted after 700 ms is handled in the fourth round's
     * idle.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
    }
}

/*
 * Opens the experience screen by deep link or home teaser, then checks what the embedded
 * ExperienceView loads and how it answers its page's messages. launch prepares the application as
 * launchApp does, can store a token first, and runs the check in onActivity after settling. Page
 * plays the page's part: it posts JSON messages to the CommunicationBridge registered on the
 * WebView, using the bridge id from the loaded URL. The last evaluated script is the app's reply.
 * The StandIns server's recorded requests show which configuration, listing and identify calls
 * were made.
 */
package com.ixlalia.evrato

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.evrato.sdk.core.Core
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.account.model.Token
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemsAdapter
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class EvratoScreenTest {

    /**
     * A getter, so every use reads StandIns.server again rather than holding one instance.
     */
    private val server get() = StandIns.server
    /**
     * The eventId in this link is expected back as the e parameter of the page URL the WebView
     * loads.
     */
    private val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("bundesliga://app/evrato?eventId=ev-event-0001"))

    @Test
    fun deepLinkLoadsTheEventsExperienceFromTheProjectsListing() {
        launch(deepLink) { activity ->
            assertEquals(R.id.evratoFragment, activity.navController.currentDestination?.id)
            assertEquals("ev-sample-project", Core.default.options.projectUUID)
            // The URL is compared without its query, then parameter by parameter, so the order of
            // query parameters does not matter.
            val url = Uri.parse(shadowOf(experienceView(activity).webView).lastLoadedUrl)
            assertEquals(server.baseUrl("/evrato/embed.html"), url.buildUpon().clearQuery().build().toString())
            assertEquals("ev-event-0001", url.getQueryParameter("e"))
            assertEquals("ev-sample-project", url.getQueryParameter("p"))
            assertTrue(url.getQueryParameter("lang")!!.isNotEmpty())
        }
        // Read after the scenario closes; the requests show the configuration and the project's
        // listing were both fetched.
        val paths = server.requests.map { it.path }
        assertTrue(paths.containsAll(listOf("/evrato/miccfg.json", "/evrato/projects/ev/ev-sample-project/listings.json")))
    }

    @Test
    fun homeTeaserTapOpensTheExperience() {
        launch { activity ->
            val rv = activity.findViewById<RecyclerView>(R.id.rv_home_screen_items)
            val position = (rv.adapter as HomeItemsAdapter).allHomeViewItems.indexOfFirst { it is HomeItemCell.Teaser }
            rv.scrollToPosition(position)
            settle()
            // Sends raw down and up touches to the cell through tap, then settles so the
            // navigation can finish.
            tap(rv.findViewHolderForAdapterPosition(position)!!.itemView)
            settle()
            assertEquals(R.id.evratoFragment, activity.navController.currentDestination?.id)
            assertTrue(shadowOf(experienceView(activity).webView).lastLoadedUrl.contains("e=ev-event-0001"))
        }
    }

    @Test
    fun pageMessagesShareOpenALinkAndAskForLogin() {
        launch(deepLink) { activity ->
            val webView = experienceView(activity).webView
            val page = Page(webView)
            // The page announces the bridge first, as its script does, before sending any other
            // message.
            page.post("onBridgeReady", "sdk", "{}")
            val shared = server.baseUrl("/evrato/embed.html")
            page.post("share", "user", """{"url": "$shared", "event_label": "Predict the score", "element_id": "el-1"}""")
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The shared text is the event label and the URL, joined by a newline.
            assertEquals("Predict the score\n$shared", send.getStringExtra(Intent.EXTRA_TEXT))

            val link = server.baseUrl("/web/article-kane-brace.html")
            // The hit test makes the WebView report an anchor link. onCreateWindow returns true
            // and opens that link in an outside VIEW activity.
            shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link))
            assertTrue(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, android.os.Message.obtain()))
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)

            // A login request from the page navigates the app to loginFragment.
            page.post("identifyRequestLogin", "sdk", "{}")
            assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun signedInUsersCredentialsAndSignatureReachThePage() {
        launch(deepLink, signedIn = true) { activity ->
            val page = Page(experienceView(activity).webView)
            val token = GlobalContext.get().get<EncryptedPersistence>().getToken()!!.accessToken
            page.post("onBridgeReady", "sdk", "{}")
            // Once the bridge is ready, a signed-in user's stored access token is pushed to the
            // page in an identifyOnCredentialsUpdated call.
            assertTrue(page.lastSent.contains("identifyOnCredentialsUpdated") && page.lastSent.contains(token))

            page.post("identifyGetSessionSignature", "sdk", "{}")
            // The signature request makes the app call the identify check endpoint with the stored
            // token as Bearer credentials. The reply to the page names the request in respondingTo
            // and carries the signature from the server's answer.
            val check = server.requests.last { it.path == "/evrato/identify/v1/user/check" }
            assertEquals("Bearer $token", check.headers["Authorization"])
            assertTrue(page.lastSent.contains("\"respondingTo\":\"identifyGetSessionSignature\""))
            assertTrue(page.lastSent.contains("c2FtcGxlLXNpZ25hdHVyZQ"))
        }
    }

    @Test
    fun failingListingShowsTheErrorView() {
        // Every listings request fails with 500 from before launch, so the screen shows the
        // general error title and the WebView loads no URL.
        server.override = { if (it.path!!.endsWith("/listings.json")) MockResponse().setResponseCode(500) else null }
        launch(deepLink) { activity ->
            val title = activity.findViewById<TextView>(R.id.errorTitleTextView)
            assertTrue(title.isShown)
            assertEquals(activity.getString(com.ixlalia.ui.R.string.error_general_title), title.text.toString())
            assertEquals(null, shadowOf(experienceView(activity).webView).lastLoadedUrl)
        }
    }

    /** The experience page's side of the bridge: posts messages as the page's script does. */
    private class Page(private val webView: WebView) {
        private val bridge = shadowOf(webView).getJavascriptInterface(ExperienceView.JS_INTERFACE_NAME) as CommunicationBridge
        /**
         * Read once, from the URL loaded when the screen opened; every posted message carries it
         * so the bridge accepts it as this page's.
         */
        private val bridgeId = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("micBridgeId")

        val lastSent: String get() = shadowOf(webView).lastEvaluatedJavascript.orEmpty()

        fun post(action: String, source: String, payload: String) {
            // The action doubles as the message id; payload is spliced in as raw JSON, so callers
            // pass an object, not a quoted string.
            bridge.postMessage("""{"id": "$action", "action": "$action", "bridgeId": "$bridgeId", "source": "$source", "payload": $payload}""")
            settle()
        }
    }

    /**
     * Marks the launch flow as shown and, when signedIn is set, stores a token before MainActivity
     * starts, so the screen sees a signed-in user from the outset.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN), signedIn: Boolean = false, check: (MainActivity) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        startManifestProviders()
        app.hasShownAppLaunch = true
        if (signedIn) {
            GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))
        }
        ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { scenario ->
            settle()
            scenario.onActivity(check)
        }
    }

    private fun experienceView(activity: MainActivity): ExperienceView =
        find(activity.window.decorView) ?: throw AssertionError("no ExperienceView on screen")

    private fun find(view: View): ExperienceView? = when (view) {
        is ExperienceView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        // Both events use the same point, at the horizontal centre and a third down the view, 50
        // ms apart.
        val y = view.height / 3f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    companion object {
        /**
         * Ten rounds of idling the main looper, each followed by 200 ms so the server's answers
         * can arrive between rounds.
         */
        private fun settle() = repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
    }
}

/*
 * Drives MainActivity under Robolectric with bottom navigation, clicks and app-link intents. After
 * each step it lets the main looper run until a condition holds or 3 s pass. Assertions read the
 * navigation destination, the URL and headers a WebView loaded, the DFLAuthClient login state and
 * the requests recorded in StandIns.server.writes. The login test chains sign-in through the
 * callback link, the profile page and logout in that order, because each step needs the state the
 * step before it left.
 */
package com.ixlalia.account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The account screens reached from the app's start: More's login, profile and logout rows, and the account app links. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StandIns.server
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * The resource entry name of the current destination, such as "accountFragment". It is null
     * while there is no destination.
     */
    private val destination get() = activity.navController.currentDestination?.id?.let(activity.resources::getResourceEntryName)
    private val client get() = GlobalContext.get().get<DFLAuthClient>()

    /**
     * Providers are started before the activity is built. setup() then takes the activity through
     * creation to the resumed state.
     */
    private fun launch(intent: Intent) {
        startManifestProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        settle()
    }

    /** Runs what the main looper has queued until [condition] holds (the sign-in calls answer on other threads). */
    private fun settle(condition: () -> Boolean = { false }) {
        // The loop always runs at least once. With the default condition, which is always false,
        // every settle() waits the full 3 s.
        val end = System.currentTimeMillis() + 3_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (!condition() && System.currentTimeMillis() < end)
        // A last idle runs whatever other threads posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(link: String) {
        // Delivers the link to the activity that is already running, as a new intent, instead of
        // starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java))
        settle()
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Depth-first search that checks the view itself first and returns the first match in child
     * order.
     */
    private fun <T> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * ViewGroups are checked first, so containers are walked. Every TextView, including subclasses
     * such as buttons, adds its text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun openMore() {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.moreFragment
        settle()
    }

    @Test
    fun loginFromMoreShowsTheProfileAndLogoutClearsIt() {
        launch(Intent(Intent.ACTION_MAIN))
        openMore()
        // From More, the login row and then the mail call-to-action lead to the WebView login
        // screen.
        tap(R.id.tr_user_login)
        tap(R.id.tv_cta_mail)
        assertEquals("accountWebFragment", destination)
        val loginPage = activity.window.decorView.find(WebView::class.java)!!
        assertTrue(shadowOf(loginPage).lastLoadedUrl.startsWith(server.baseUrl("/okta/account/login?")))

        // the sign-in page answers with the app's callback link, which Android hands back to MainActivity
        assertTrue(shadowOf(loginPage).webViewClient.shouldOverrideUrlLoading(loginPage, "sportsapp://profile/login/callback?code=code-1"))
        // The intent started for the callback link carries the code. Feeding its data back through
        // open mimics Android routing the link to MainActivity.
        open(shadowOf(app).nextStartedActivity.data.toString())
        // Counts the account screens still on the back stack. The login is finished only when both
        // logged in and this is 0.
        val accountScreens = { activity.navController.currentBackStack.value.count { it.destination.id == R.id.accountFragment || it.destination.id == R.id.accountWebFragment } }
        settle { client.isLoggedIn() && accountScreens() == 0 }
        assertTrue(client.isLoggedIn())
        // back where the login started from (the home screen, which a fresh install leads on to the privacy onboarding)
        assertEquals(0, accountScreens())

        openMore()
        tap(R.id.tr_user_profile)
        val profilePage = activity.window.decorView.find(WebView::class.java)!!
        assertTrue(shadowOf(profilePage).lastLoadedUrl.startsWith(server.baseUrl("/okta/account/profile?")))
        // The profile page must be loaded with the current access token as a Bearer Authorization
        // header.
        assertEquals("Bearer ${client.accessToken}", shadowOf(profilePage).lastAdditionalHttpHeaders["Authorization"])

        // Leaves the profile page for More. There, the same login row signs the user out, because
        // the user is now signed in.
        activity.navController.popBackStack()
        settle()
        tap(R.id.tr_user_login)
        settle { !client.isLoggedIn() }
        assertFalse(client.isLoggedIn())
        // Logout must have sent a DELETE to the logout path, not only cleared local state.
        assertTrue(server.writes.any { it.method == "DELETE" && it.path == "/okta/oauth2/default/v1/logout" })
    }

    @Test
    fun theActivationLinkActivatesTheAccount() {
        // The activation code travels in the link's path. The dialog appears only after the server
        // answers, which the wait on dialogs covers.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.org/bundesliga/account/activate/RECOVERY42/de")))
        val dialogs = { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        settle { dialogs().isNotEmpty() }
        assertEquals("accountFragment", destination)
        // Exactly one activation request was written, and its body carries the code taken from the
        // link.
        assertTrue(server.writes.single { it.path == "/okta/activateApp" }.body.contains("RECOVERY42"))
        assertTrue(texts(dialogs().single().requireDialog().window!!.decorView).contains("Your account has been activated."))
    }

    @Test
    fun theSignUpCallbackWithoutCodeAsksToConfirmTheEmail() {
        launch(Intent(Intent.ACTION_MAIN))
        // A sign-up callback that has no code parameter routes to the email confirmation screen
        // instead of finishing a sign-in.
        open("sportsapp://profile/signup/callback")
        assertEquals("emailDoiFragment", destination)
    }
}

/*
 * Drives onboarding through OnboardingApp from the privacy intro to the signup screen, skipping
 * both club choices, then checks the account web flow that the email and provider buttons open.
 * Each click only settles the main looper for a fixed time, so every step waits for its screen
 * before the next click. Persistence and DFLAuthClient come from the Koin GlobalContext, so the
 * assertions read the same objects the app uses. The run ends by handing the provider page's
 * callback link back to MainActivity as a new intent and expecting home with a logged-in client.
 */
package com.ixlalia.onboarding

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import com.ixlalia.DFLApplication
import com.ixlalia.LoginProvider
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.account.AccountWebFragment.WebTarget
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.persistence.Persistence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginAndSignupTest {

    /**
     * Reads the webTarget argument of the current back stack entry; it is null when there is no
     * entry or no such argument, so a WebTarget comparison then fails instead of throwing.
     */
    private fun OnboardingApp.webTarget() = navController.currentBackStackEntry?.arguments?.get("webTarget")

    /**
     * Takes the first child of the account web content layout as the page; the cast fails the test
     * if that layout is empty or holds another kind of view.
     */
    private fun OnboardingApp.page() = view<ViewGroup>(R.id.fl_account_web_content).getChildAt(0) as WebView

    @Test
    fun skippedClubsEndOnTheSignupWhereEmailOrAProviderOpensTheAccountFlowAndSigningInReturnsHome() = OnboardingApp().use { app ->
        val persistence = GlobalContext.get().get<Persistence>()
        app.waitForScreen(R.id.privacyIntroFragment)
        app.click(R.id.b_accept_all)
        app.waitForScreen(R.id.favoriteClubSelectionFragment)
        app.click(R.id.skip_button)
        app.waitForScreen(R.id.followedClubsSelectionFragment)
        app.click(R.id.skip_button)
        app.waitForScreen(R.id.signupFragment) // a fresh install must log in
        // Skipping both club screens must leave no favorite club and no favorite or followed club
        // ids.
        assertEquals("", persistence.favoriteClubDFLId)
        assertEquals(emptyList<String>(), persistence.favAndFollowedClubsDFLIds)

        // An earlier provider choice is stored first; the null check after opening signup by email
        // shows that this path clears it.
        persistence.storeIdpId(LoginProvider.GOOGLE.value)
        app.click(R.id.tv_cta_mail)
        assertEquals(R.id.accountWebFragment, app.destination)
        assertEquals(WebTarget.SIGNUP, app.webTarget())
        assertNull(persistence.getIdpId())
        app.back() // back leaves the account flow
        app.waitForScreen(R.id.signupFragment)

        // The link on the signup screen switches to the login screen, whose provider buttons open
        // the SSO target instead of SIGNUP.
        app.click(R.id.tv_signup_or_login_link)
        assertEquals(R.id.loginFragment, app.destination)
        app.click(R.id.tv_cta_facebook)
        assertEquals(R.id.accountWebFragment, app.destination)
        assertEquals(WebTarget.SSO, app.webTarget())
        // The chosen provider reaches the web page as the idp query parameter of the last URL the
        // WebView loaded.
        assertEquals(LoginProvider.FACEBOOK.value, Uri.parse(shadowOf(app.page()).lastLoadedUrl).getQueryParameter("idp"))

        // the provider's page ends with the app's callback link, which Android hands back to MainActivity
        val page = app.page()
        // Calling the page's WebViewClient directly feeds it the redirect; the client is expected
        // to start an activity for the callback link, which the next line picks up.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "sportsapp://profile/social_sso/callback#code=code-1")
        // nextStartedActivity is null when nothing was started, so a missing handoff fails here.
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse(shadowOf(app.activity).nextStartedActivity.data.toString()))
        // setClass sends the rebuilt intent explicitly to MainActivity, and
        // callActivityOnNewIntent delivers it to the running activity instead of starting another
        // one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, callback.setClass(app.activity, MainActivity::class.java))
        app.waitForScreen(R.id.rootHomeFragment)
        assertTrue(GlobalContext.get().get<DFLAuthClient>().isLoggedIn())
        // Home appearing is not enough: the test also polls DFLApplication's hasShownAppLaunch
        // until it is true, failing after waitFor's ten seconds.
        app.waitFor("the launch flow's end") { DFLApplication.instance.hasShownAppLaunch }
    }
}

/*
 * Robolectric UI tests of the onboarding club steps: each one starts an OnboardingApp, clicks
 * through the screens and checks both the stored results and the requests recorded by
 * StandIns.server. The private extensions chain together: toFavouriteClubSelection gets past the
 * privacy intro, switchCompetition changes which clubs the list shows, and tapClub picks a row by
 * adapter position. Persistence and Repository are looked up in Koin's GlobalContext. Asynchronous
 * effects are awaited with waitFor or settle before they are asserted, and the server's writes are
 * matched by path suffix.
 */
package com.ixlalia.onboarding

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.account.model.Token
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.persistence.Persistence
import com.ixlalia.push.DFLFirebaseMessagingService
import com.ixlalia.repository.Repository
import com.ixlalia.testing.StandIns
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClubSelectionTest {

    /**
     * The custom getter resolves Persistence from Koin on every access, so it always reads the
     * current graph's instance.
     */
    private val persistence get() = GlobalContext.get().get<Persistence>()

    /** The app's start up to the favourite club selection: consent given on the privacy intro, then home's next step. */
    private fun OnboardingApp.toFavouriteClubSelection(stay: Boolean = true) {
        waitForScreen(R.id.privacyIntroFragment)
        click(R.id.b_accept_all)
        // With stay = false the helper returns right after the click, for tests where the
        // selection screen is expected to be skipped.
        if (stay) waitForScreen(R.id.favoriteClubSelectionFragment)
    }

    /**
     * Returns null while the list has no adapter, so a comparison with a count fails instead of
     * throwing.
     */
    private fun OnboardingApp.clubCount() = view<RecyclerView>(R.id.rv_list_of_clubs).adapter?.itemCount

    private fun OnboardingApp.tapClub(position: Int) {
        val clubs = view<RecyclerView>(R.id.rv_list_of_clubs)
        if (clubs.findViewHolderForAdapterPosition(position) == null) {
            // a new list waits for a layout pass that Robolectric's frames don't run here
            clubs.measure(
                View.MeasureSpec.makeMeasureSpec(clubs.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            clubs.layout(clubs.left, clubs.top, clubs.right, clubs.top + clubs.measuredHeight)
        }
        val club = clubs.findViewHolderForAdapterPosition(position)
            ?: error("no club at $position: ${clubs.width}x${clubs.height}, ${clubs.childCount} shown of ${clubs.adapter?.itemCount}")
        click(club.itemView)
    }

    /**
     * The button id is looked up inside cv_competition_switch only.
     */
    private fun OnboardingApp.switchCompetition(button: Int) = click(view<View>(R.id.cv_competition_switch).findViewById(button))

    @Test
    fun favouriteThenFollowedClubsAreKeptSubscribedAndAskForNotifications() = OnboardingApp().use { app ->
        DFLFirebaseMessagingService().onNewToken("push-token-1") // the device's push token, as Firebase Messaging hands it over
        app.toFavouriteClubSelection()
        assertEquals(4, app.clubCount())
        app.switchCompetition(R.id.b_bl_2)
        assertEquals(2, app.clubCount())
        app.tapClub(1) // FC Schalke 04
        // Picking a favourite moves the flow on to followed clubs, and the favourite is checked
        // only after that.
        app.waitFor("the followed clubs") { app.destination == R.id.followedClubsSelectionFragment }
        assertEquals("DFL-CLU-000010", persistence.favoriteClubDFLId)

        app.switchCompetition(R.id.b_bl_1)
        app.tapClub(0) // FC Bayern
        // Notifications are turned off before continuing, so the continue step is expected to ask
        // for POST_NOTIFICATIONS.
        shadowOf(app.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.click(R.id.bt_continue_with_club_selection)

        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The test delivers the grant itself through the activity callback, using the recorded
        // request code and permissions.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.settle()
        assertEquals(R.id.signupFragment, app.destination) // a fresh install must log in: the onboarding ends with the sign-up
        // Compared as sets, so the order in which the favourite and the followed club are stored
        // does not matter.
        assertEquals(setOf("DFL-CLU-000010", "DFL-CLU-000007"), persistence.favAndFollowedClubsDFLIds.toSet())
        app.waitFor("the club subscriptions") { StandIns.server.writes.any { it.path.endsWith("/club-subscriptions") } }
        // last picks the newest subscription write in case several were sent during the flow.
        val subscription = StandIns.server.writes.last { it.path.endsWith("/club-subscriptions") }
        assertTrue(subscription.body, subscription.body.contains("DFL-CLU-000010") && subscription.body.contains("DFL-CLU-000007"))
    }

    @Test
    fun aFavouriteChosenFromMoreGoesToTheOktaProfile() = OnboardingApp().use { app ->
        DFLApplication.instance.hasShownAppLaunch = true
        // A token with access and refresh values and an expiry of 3600 is stored before navigating
        // to the selection.
        GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))

        // as the favourite club row of the More screen opens it
        app.navController.navigate(MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment())
        // Waiting until the profile's favourite arrives keeps the tap from racing with that load.
        app.waitFor("the favourite from the Okta profile") { persistence.favoriteClubDFLId == "DFL-CLU-000007" }
        app.tapClub(2) // RB Leipzig

        app.waitFor("the Okta profile update") { StandIns.server.writes.any { it.path.endsWith("/profileApp") } }
        // single fails if the profile was written more than once.
        val update = StandIns.server.writes.single { it.path.endsWith("/profileApp") }
        assertTrue(update.body, update.body.contains("DFL-CLU-000017"))
        assertEquals("DFL-CLU-000017", persistence.favoriteClubDFLId)
        // The stored three-letter codes are replaced by the new favourite's, so the old one is
        // gone.
        assertEquals(listOf("RBL"), persistence.favAndFollowedClubsThreeLetterCodes) // FC Bayern's code went with it
        assertEquals(R.id.favoriteClubSelectionFragment, app.destination)
    }

    @Test
    fun clubsFailingToLoadPostponeTheSelection() = OnboardingApp().use { app ->
        val repository = GlobalContext.get().get<Repository>()
        // Clearing the cache makes the clubs load again, so the failing override below is actually
        // hit.
        repository.clearCache() // the clubs an earlier test loaded
        // Club paths get a 500; for any other path the override returns null.
        StandIns.server.override = { if (it.requestUrl!!.encodedPath.startsWith("/core/club/")) MockResponse().setResponseCode(500) else null }
        app.toFavouriteClubSelection(stay = false)

        app.waitForScreen(R.id.signupFragment) // both club steps skipped for now
        // Failed loading marks the selection as postponed, and the main model is expected to still
        // offer it later.
        assertTrue(persistence.clubSelectionPostponed())
        assertTrue(app.mainModel.shouldShowFavoriteClubSelectionOnBoarding())
        // Clears again so later tests do not start with clubs cached from this failing setup.
        repository.clearCache()
    }
}

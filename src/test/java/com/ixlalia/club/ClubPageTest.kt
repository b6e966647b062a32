/*
 * Starts the app through launchApp and walks the club page from the home feed's table snippet. It
 * reads the screen with visibleTexts and taps with tapText. Three tests check the rendered header,
 * the squad tab's grouping, and the profile tab's facts and outgoing link. The last test works on
 * ClubViewModel directly, with a device registered for push. It counts the club-subscriptions
 * writes that the StandIns server records after each toggle.
 */
package com.ixlalia.club

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixlalia.DFLApplication
import com.ixlalia.R
import com.ixlalia.persistence.Persistence
import com.ixlalia.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The club page from the app's start: header, tabs, squad, profile, following the club.
 * At a phone's height: the club page's header and tabs stand above the lists that the tests read whole. */
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner::class)
class ClubPageTest {

    @Test
    fun aTableRowOpensTheClubPageWithItsHeaderAndTabs() = launchApp { scenario ->
        scenario.onActivity { activity ->
            openBayernFromHomeTable(activity)
            // The table row navigates to clubFragment; the club name and the three tab titles must
            // all be on screen together.
            assertEquals(R.id.clubFragment, activity.navController.currentDestination?.id)
            val texts = visibleTexts(activity.window.decorView)
            assertTrue(texts.containsAll(listOf("FC Bayern München", "Feed", "Squad", "Profile")))
            // the club home tab: the club's feed
            assertTrue("Table" in texts)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_buy_ticket_button).visibility)
        }
    }

    @Test
    fun theSquadTabListsThePlayersByRole() = launchApp { scenario ->
        scenario.onActivity { activity ->
            openBayernFromHomeTable(activity)
            tapText(activity.window.decorView, "Squad")
            val texts = visibleTexts(activity.window.decorView)
            listOf("Goalkeepers", "Neuer", "Forwards", "Kane", "Coaches", "Kompany", "Head coach").forEach {
                assertTrue("$it in $texts", it in texts)
            }
            // visibleTexts walks the view tree depth first, so comparing indices checks that each
            // role heading stands above its players and before the next heading.
            assertTrue(texts.indexOf("Goalkeepers") < texts.indexOf("Neuer"))
            assertTrue(texts.indexOf("Neuer") < texts.indexOf("Forwards"))
        }
    }

    @Test
    fun theProfileTabShowsTheFactsAndOpensLinksOutside() = launchApp { scenario ->
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        // Robolectric's package manager knows no browser; registering one activity for http VIEW
        // intents lets the Website link resolve to an outside activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }
        scenario.onActivity { activity ->
            openBayernFromHomeTable(activity)
            tapText(activity.window.decorView, "Profile")
            val texts = visibleTexts(activity.window.decorView)
            listOf("General", "Founded", "1900", "Stadium", "Allianz Arena", "Contact", "Website").forEach {
                assertTrue("$it in $texts", it in texts)
            }
            tapText(activity.window.decorView, "Website")
            // No real activity starts; the shadow application records the started Intent, which is
            // read back here.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(StandIns.server.baseUrl("/web/club-fcb.html"), opened.data.toString())
        }
    }

    @Test
    fun followingAndUnfollowingTheClubIsKeptAndSentToThePushApi() = launchApp {
        val koin = GlobalContext.get()
        val persistence = koin.get<Persistence>()
        // a device registered with the push API, as the app registers it when Firebase gives it a token
        runBlocking { ApplicationProvider.getApplicationContext<DFLApplication>().pushManager!!.registerDevice("fcm-token-1").await() }
        val sent = { StandIns.server.writes.filter { it.path.endsWith("/club-subscriptions") } }
        // The registration itself writes one club-subscriptions request with no clubs, so later
        // counts start from one.
        waitFor { sent().isNotEmpty() } // the registration sends the followed clubs: none yet
        val viewModel = koin.get<ClubViewModel>()
        // loadClub completes asynchronously; settle lets the view state arrive before isFollowed
        // is read.
        viewModel.loadClub("DFL-CLU-000007", "en")
        settle()
        assertFalse(viewModel.observableViewState.value!!.isFollowed)

        // Following stores the club's id and three-letter code in persistence, and sends a second
        // write whose body lists the id.
        viewModel.toggleFollowedClub()
        waitFor { sent().size == 2 }
        assertTrue(viewModel.observableViewState.value!!.isFollowed)
        assertTrue("DFL-CLU-000007" in persistence.favAndFollowedClubsDFLIds)
        assertTrue("FCB" in persistence.favAndFollowedClubsThreeLetterCodes)
        assertTrue(sent().last().body, "DFL-CLU-000007" in sent().last().body)

        // Unfollowing removes the id again and sends a third write whose body no longer lists it.
        viewModel.toggleFollowedClub()
        waitFor { sent().size == 3 }
        assertFalse(viewModel.observableViewState.value!!.isFollowed)
        assertFalse("DFL-CLU-000007" in persistence.favAndFollowedClubsDFLIds)
        assertFalse(sent().last().body, "DFL-CLU-000007" in sent().last().body)
    }

    /**
     * Polls the condition for up to ten seconds, running one settle round between checks. It
     * returns quietly on timeout, so the assertion that follows is what fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) settle(1)
    }
}

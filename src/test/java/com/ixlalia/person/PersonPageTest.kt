/*
 * Checks the person page reached by tapping through the launched app: profile texts, season stats,
 * a player with no stats, a pre-season view model state, a goal clip that opens the video player,
 * and a server error. launchApp, tapText, settle and visibleTexts come from the club tests;
 * openFromSquad chains the home table, club page and squad taps in that order. Expected texts come
 * from the sample data that StandIns.server answers with, and a test that changes the server's
 * answers resets them in finally.
 */
package com.ixlalia.person

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.State
import com.ixlalia.account.model.Token
import com.ixlalia.club.launchApp
import com.ixlalia.club.openBayernFromHomeTable
import com.ixlalia.club.settle
import com.ixlalia.club.tapText
import com.ixlalia.club.visibleTexts
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.person.stats.PlayerStatsViewModel
import com.ixlalia.testing.StandIns
import java.util.Date
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The person page from the app's start (home table, club page, squad): profile and season stats.
 * At a phone's height: the club page's header and tabs stand above the lists that the tests read whole. */
@Config(qualifiers = "h800dp")
@RunWith(RobolectricTestRunner::class)
class PersonPageTest {

    private fun openFromSquad(activity: MainActivity, lastName: String) {
        openBayernFromHomeTable(activity)
        tapText(activity.window.decorView, "Squad")
        // Passes the squad's last-name view id along with the text, so the tap goes to a squad
        // row.
        tapText(activity.window.decorView, lastName, R.id.squadLastName)
    }

    private fun assertShown(activity: MainActivity, vararg expected: String) {
        val texts = visibleTexts(activity.window.decorView)
        // Each expected text must equal one visible text exactly; the failure message lists
        // everything that was visible.
        expected.forEach { assertTrue("$it in $texts", it in texts) }
    }

    @Test
    fun aSquadPlayerOpensHisPageWithProfileAndSkills() = launchApp { scenario ->
        scenario.onActivity { activity ->
            openFromSquad(activity, "Kane")
            assertEquals(R.id.personFragment, activity.navController.currentDestination?.id)
            assertShown(activity, "Harry Kane", "Forward", "FC Bayern München", "Profile", "Stats")
            assertShown(activity, "England", "32", "188 cm", "Finisher", "Initiator")
            val texts = visibleTexts(activity.window.decorView)
            // The biography is checked as a substring because it sits inside a longer text.
            assertTrue(texts.any { "He leads the scoring chart of the Bundesliga." in it })
        }
    }

    @Test
    @Config(qualifiers = "land") // the player plays in landscape: it asks for it and waits for the turn
    fun aGoalClipOfTheProfileOpensThePlayer() {
        // A bearer token is stored before launchApp, so the app starts with it already in
        // EncryptedPersistence.
        GlobalContext.get().get<EncryptedPersistence>().storeToken(Token("Bearer", 3600, "", "access", "refresh"))
        launchApp { scenario ->
            scenario.onActivity { activity ->
                openBayernFromHomeTable(activity)
                tapText(activity.window.decorView, "Squad")
                val squad = activity.findViewById<RecyclerView>(R.id.squad)
                squad.scrollToPosition(squad.adapter!!.itemCount - 1) // the forwards, below the landscape screen
                settle(3)
                tapText(activity.window.decorView, "Kane", R.id.squadLastName)
                // the clip rows are the tappable children of the carousel's inner list
                fun firstClip(view: View): View? = when {
                    view.hasOnClickListeners() && view.parent is RecyclerView -> view
                    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstClip(view.getChildAt(it)) }
                    else -> null
                }
                firstClip(activity.findViewById(R.id.rvVideoClips))!!.performClick()
                settle()
                assertEquals(R.id.videoPlayerFragment, activity.navController.currentDestination?.id)
                // requireNotNull fails the test when the PlayerView has no player attached.
                val player = requireNotNull(activity.findViewById<PlayerView>(R.id.spv_video_player).player)
                assertEquals("gcJ03XAA01", player.currentMediaItem?.mediaId)
            }
        }
    }

    @Test
    fun theStatsTabShowsTheSeasonByCategory() = launchApp { scenario ->
        scenario.onActivity { activity ->
            openFromSquad(activity, "Kane")
            // Switches to the Stats tab; the values are then matched against the whole view tree
            // by exact text.
            tapText(activity.window.decorView, "Stats")
            assertShown(activity, "Attack", "Goals", "17", "Team play", "Distance covered", "142.6", "Shots on target", "31")
        }
    }

    @Test
    fun aPlayerWithoutSeasonStatsHasNotPlayedYet() = launchApp { scenario ->
        scenario.onActivity { activity ->
            openFromSquad(activity, "Neuer")
            tapText(activity.window.decorView, "Stats")
            // For a player without season stats the tab shows these empty-state texts instead of
            // categories.
            assertShown(activity, "No matches played yet", "Manuel Neuer has not played in this season yet.")
        }
    }

    @Test
    fun beforeTheFirstMatchdayTheStatsTabWaitsForTheSeason() = launchApp {
        val koin = GlobalContext.get()
        // The view models come straight from Koin, with the person view model passed into the
        // stats one, so the stats state is read without any screen.
        val person = koin.get<PersonViewModel> { parametersOf("DFL-OBJ-002G5J") }
        // A first matchday 86 400 000 ms, one day, after now puts the season start in the future.
        val firstMatchday = Date(System.currentTimeMillis() + 86_400_000)
        val stats = koin.get<PlayerStatsViewModel> {
            parametersOf("DFL-COM-000001", "DFL-SEA-0001K9", "DFL-OBJ-002G5J", firstMatchday, person)
        }
        // Only the person is loaded; the stats state is read after settle lets that load finish.
        person.loadPerson("en")
        settle()
        val state = stats.observableViewState.value!!
        // Before the first matchday the state is content with preSeason set and no stats, not an
        // error.
        assertTrue(state.preSeason)
        assertEquals(State.Content, state.state)
        assertEquals(null, state.playerStats)
    }

    @Test
    fun aFailingPersonPageShowsTheErrorState() = launchApp { scenario ->
        StandIns.server.override = { if (it.path == "/core/person/page/DFL-OBJ-002G5J") MockResponse().setResponseCode(500) else null }
        try {
            scenario.onActivity { activity ->
                openFromSquad(activity, "Kane")
                assertEquals(R.id.personFragment, activity.navController.currentDestination?.id)
                fun shownErrors(view: View): Int =
                    (if (view.id == R.id.errorTitleTextView && view.isShown) 1 else 0) +
                        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { shownErrors(group.getChildAt(it)) } } ?: 0)
                // Counts shown error titles across the whole view tree; exactly one is expected.
                assertEquals(1, shownErrors(activity.window.decorView))
            }
        } finally {
            // Reset in finally, so the override cannot reach later tests that use the same server.
            StandIns.server.override = null
        }
    }
}

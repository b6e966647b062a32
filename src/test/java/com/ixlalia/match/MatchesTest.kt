package com.ixlalia.match

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.club.openBayernFromHomeTable
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemsAdapter
import com.ixlalia.home.SnippetType
import com.ixlalia.home.MatchViewHolder
import com.ixlalia.match.liveticker.LiveTickerFragment
import com.ixlalia.persistence.Persistence
import com.ixlalia.push.DFLFirebaseMessagingService
import com.ixlalia.testing.StandIns
import com.ixlalia.testing.settle
import com.ixlalia.testing.startManifestProviders
import com.ixlalia.testing.waitFor
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The matches list and the match center, from the app's start on the stand-ins' sample data (matchday 14). */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {

    private val played = "DFL-MAT-J03XAA" // FC Bayern 2:1 Dortmund, full time, five live blog entries
    private val upcoming = "DFL-MAT-J03XAB" // RB Leipzig - Leverkusen, before kick-off, two broadcasters
    /**
     * The season, competition and matchday of the played and upcoming matches; deep links reuse
     * this string, and one test swaps in another matchday id.
     */
    private val ids = "seasonId=DFL-SEA-0001K9&competitionId=DFL-COM-000001&matchDayId=DFL-DAY-004C47"

    /**
     * Returns the scenario still open, so the caller must close it, usually through use.
     */
    private fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        startManifestProviders()
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        app.hasShownAppLaunch = true // the launch flow (privacy, clubs, login) has been gone through
        val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch(intent.setClass(app, MainActivity::class.java))
        // Settles before returning, so the first screen has loaded by the time the caller inspects
        // it.
        settle()
        return scenario
    }

    /** The app has run before: the configuration (seasons, matchdays) it stored is there when a link or push opens it. */
    private fun launchOnceBefore() = launch().close()

    /** FCM hands the app its token, as at the first start of a device; the push API then registers the device. */
    private fun deliverPushToken() {
        // The service is built without Android starting it, and onNewToken is called directly.
        Robolectric.buildService(DFLFirebaseMessagingService::class.java).get().onNewToken("fcm-token-1")
        // after the registration the app takes over the device's subscriptions from the push API
        waitFor { StandIns.server.requests.any { it.method == "GET" && it.path.endsWith("/match-subscriptions") } }
        settle(2)
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Unlike the home feed helper, blank texts are left out here.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun MainActivity.texts() = texts(window.decorView)

    private fun MainActivity.matchRows(): List<MatchViewHolder> {
        val list = findViewById<RecyclerView>(R.id.rv_all_matches)
        // Only rows that are laid out count; matches scrolled off screen are missing from this
        // list.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MatchViewHolder>()
    }

    private fun ActivityScenario<MainActivity>.openMatches() {
        // Setting the selected item goes through the same listener as tapping the tab.
        onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.matchesFragment }
        settle()
    }

    private fun MainActivity.liveticker(): RecyclerView.Adapter<*>? {
        // Returns null until the match center has a live ticker child whose view exists, so
        // waitFor can keep polling.
        val ticker = screen()?.childFragmentManager?.fragments?.filterIsInstance<LiveTickerFragment>()?.firstOrNull() ?: return null
        fun find(view: View): RecyclerView? = when (view) {
            is RecyclerView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return ticker.view?.let(::find)?.adapter
    }

    /**
     * A getter, so the Koin lookup runs on each use.
     */
    private val persistence get() = GlobalContext.get().get<Persistence>()

    @Test
    fun matchesTabListsTheMatchdaysResultsAndFixtures() {
        launch().use { scenario ->
            scenario.openMatches()
            scenario.onActivity { activity ->
                assertEquals(R.id.matchesFragment, activity.navController.currentDestination?.id)
                // Rows of other matchdays may be on screen too, so only matchday 14 is compared,
                // in list order.
                assertEquals(listOf(played, upcoming), activity.matchRows().filter { it.match.matchday == 14 }.map { it.match.dflMatchId })
                val texts = activity.texts()
                assertTrue(texts.containsAll(listOf("Matchday 14", "FCB", "2", "BVB", "1", "RBL", "B04")))
            }
        }
    }

    @Test
    fun matchdayLinkOpensTheMatchesOfThatMatchday() {
        launchOnceBefore()
        launch(link("bundesliga://app/matchday?$ids&windowMode=NORMAL")).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(R.id.matchesFragment, activity.navController.currentDestination?.id)
                assertTrue(activity.matchRows().any { it.match.dflMatchId == upcoming })
            }
        }
    }

    /** The push API knows no subscriptions of this device (the sample data has one), and answers a subscription with [status]. */
    private fun pushApiWithoutSubscriptions(status: Int = 204) {
        StandIns.server.override = { request ->
            val path = request.path.orEmpty()
            when {
                // GET on the list answers with no match ids.
                request.method == "GET" && path.endsWith("/match-subscriptions") -> MockResponse().setBody("""{"matchIds":[]}""")
                path.contains("/match-subscriptions/") -> MockResponse().setResponseCode(status)
                else -> null
            }
        }
    }

    /**
     * Counts only PUT requests for the upcoming match.
     */
    private fun subscriptionCalls() = StandIns.server.writes.filter { it.method == "PUT" && it.path.endsWith("/match-subscriptions/$upcoming") }

    @Test
    fun subscriptionsOfThePushApiShowInTheListAndASwipeUnsubscribes() {
        launch().use { scenario ->
            deliverPushToken()
            assertTrue(waitFor { upcoming in persistence.subscribedMatches() })
            scenario.openMatches()
            scenario.onActivity { activity ->
                val row = activity.matchRows().first { it.match.dflMatchId == upcoming }
                assertTrue(row.binding.vSubscriptionIndicator.isShown)
                // Calls the row's swipe handler directly instead of performing a swipe gesture.
                row.onSwipe(activity.findViewById(R.id.rv_all_matches), row)
            }
            assertTrue(waitFor { upcoming !in persistence.subscribedMatches() })
            // Exactly one PUT was made for the unsubscribe.
            assertEquals(1, subscriptionCalls().size)
        }
    }

    @Test
    fun swipeSubscribesAndAFailingPushApiLeavesTheMatchUnsubscribed() {
        // Here every subscription call fails with a 500.
        pushApiWithoutSubscriptions(status = 500)
        launch().use { scenario ->
            deliverPushToken()
            scenario.openMatches()
            scenario.onActivity { activity ->
                val row = activity.matchRows().first { it.match.dflMatchId == upcoming }
                row.onSwipe(activity.findViewById(R.id.rv_all_matches), row)
            }
            assertTrue(waitFor { subscriptionCalls().isNotEmpty() })
            // After the failing call has been answered, the match must not be stored as
            // subscribed.
            settle()
            assertFalse(upcoming in persistence.subscribedMatches())
        }
    }

    @Test
    fun tappingAMatchOpensTheMatchCenterWithScoreEventsAndLiveticker() {
        launch().use { scenario ->
            scenario.openMatches()
            // The click happens on the activity, and the settle that follows runs outside
            // onActivity so that loading can finish.
            scenario.onActivity { activity -> activity.matchRows().first { it.match.dflMatchId == played }.binding.root.performClick() }
            settle()
            scenario.onActivity { activity ->
                assertEquals(R.id.matchCenterFragment, activity.navController.currentDestination?.id)
                val texts = activity.texts()
                assertTrue(texts.containsAll(listOf("FCB", "2", "BVB", "1", "Full time", "Live ticker", "Line-up", "Stats")))
                assertTrue(texts.contains("Harry Kane"))
            }
            // Five entries, the played match's live blog in the sample data.
            assertTrue(waitFor { scenario.result { it.liveticker() }?.itemCount == 5 })
        }
    }

    @Test
    fun matchLinkOpensTheMatchCenterAndTheLivetickerFollowsTheDatabase() {
        // The path is built from the language, competition, season, matchday and match, as the
        // live blog is stored in the database.
        val entries = FirebaseDatabase.getInstance("https://localhost/firebase-database")
            .getReference("en/DFL-COM-000001/seasons/DFL-SEA-0001K9/matchdays/DFL-DAY-004C47/$played/liveBlogEntries/entries")
        launch(link("bundesliga://app/match?matchId=$played&$ids")).use { scenario ->
            scenario.onActivity { assertEquals(R.id.matchCenterFragment, it.navController.currentDestination?.id) }
            assertTrue(waitFor { scenario.result { it.liveticker() }?.itemCount == 5 })
            try {
                // Key 5 adds a sixth entry next to the five sample entries.
                entries.child("5").setValue(
                    mapOf(
                        "entryType" to "yellowCard", "entryDate" to "2025-12-06T19:20:00Z", "side" to "away",
                        "minuteOfPlay" to mapOf("minute" to 90, "injuryTime" to 1), "playerName" to "Nico Schlotterbeck", "playerId" to "DFL-OBJ-00B003",
                    )
                )
                assertTrue(waitFor { scenario.result { it.liveticker() }?.itemCount == 6 })
                scenario.onActivity { assertTrue(it.texts().contains("Nico Schlotterbeck")) }
            } finally {
                // Removed in finally, so later tests see five entries again even if an assertion
                // here fails.
                entries.child("5").removeValue()
            }
        }
    }

    @Test
    fun pushIntentOpensTheMatchCenterAndTheBellSubscribes() {
        // A push opens the app through extras on a MAIN intent, with no link.
        val push = Intent(Intent.ACTION_MAIN)
            .putExtra("screenTarget", "matchcenter").putExtra("matchId", upcoming).putExtra("matchDayId", "DFL-DAY-004C47")
        launchOnceBefore()
        // The override is set after the first run, so that run takes over the sample subscription
        // as usual.
        pushApiWithoutSubscriptions()
        launch(push).use { scenario ->
            deliverPushToken()
            scenario.onActivity { activity ->
                assertEquals(R.id.matchCenterFragment, activity.navController.currentDestination?.id)
                val texts = activity.texts()
                assertTrue(texts.containsAll(listOf("RBL", "B04", "Kick-off soon", "Red Bull Arena")))
                activity.findViewById<View>(R.id.ib_notification_bell).performClick()
            }
            assertTrue(waitFor { upcoming in persistence.subscribedMatches() })
        }
    }

    private fun ActivityScenario<MainActivity>.openUpcomingMatchFromTheList(): List<String> {
        openMatches()
        onActivity { activity -> activity.matchRows().first { it.match.dflMatchId == upcoming }.binding.root.performClick() }
        settle()
        // Returns the texts read on the activity, for the caller to check.
        return result { activity ->
            assertEquals(R.id.matchCenterFragment, activity.navController.currentDestination?.id)
            activity.texts()
        }
    }

    @Test
    fun matchCenterBeforeKickOffShowsTheBroadcasters() {
        launch().use { scenario ->
            val texts = scenario.openUpcomingMatchFromTheList()
            assertTrue(texts.containsAll(listOf("RBL", "B04", "Live on")))
            // Before kick-off, with broadcasters known, no ticket offer is shown.
            assertFalse(texts.contains("Buy tickets"))
        }
    }

    @Test
    fun withoutAnEpgAnswerTheMatchCenterOffersTickets() {
        // With the EPG failing, the match center offers tickets instead of broadcasters.
        StandIns.server.override = { request ->
            if (request.path.orEmpty().contains("/epg/")) MockResponse().setResponseCode(500) else null
        }
        launch().use { scenario ->
            val texts = scenario.openUpcomingMatchFromTheList()
            assertTrue(texts.containsAll(listOf("RBL", "B04", "Buy tickets")))
            assertFalse(texts.contains("Live on"))
        }
    }

    /** A finger drags [view] by [distance] pixels (negative: upwards) and lets go; the list settles. */
    private fun drag(view: View, distance: Float) {
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        fun touch(action: Int, step: Int) =
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, action, x, y + distance * step / 10, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        // Advances the paused main looper by 2 s so the scroll and any fling run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Covers every adapter item, including those scrolled off screen, unlike matchRows.
     */
    private fun MainActivity.allMatches() = (findViewById<RecyclerView>(R.id.rv_all_matches).adapter as MatchesAdapter).matches

    private fun MainActivity.rowIds() = allMatches().filterIsInstance<MatchCell.MatchRow>().map { it.match.dflMatchId }

    /** Taps the forward button below a snippet of the home feed (or of a club's home tab). */
    private fun MainActivity.tapForwardButton(snippet: SnippetType) {
        val feed = findViewById<RecyclerView>(R.id.rv_home_screen_items)
        val position = (feed.adapter as HomeItemsAdapter).allHomeViewItems
            .indexOfFirst { it is HomeItemCell.ForwardingButton && it.snippetType == snippet }
        feed.scrollToPosition(position)
        settle(2)
        feed.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.forwarding_button).performClick()
        settle()
    }

    @Test
    fun competitionSwitchListsTheOtherCompetitionsMatches() {
        launch().use { scenario ->
            scenario.openMatches()
            scenario.onActivity { activity ->
                assertTrue(played in activity.rowIds())
                activity.findViewById<View>(R.id.b_bl_2).performClick()
            }
            settle()
            scenario.onActivity { activity ->
                assertEquals(listOf("DFL-MAT-J04AAA"), activity.rowIds())
                assertTrue(activity.texts().containsAll(listOf("Matchday 15", "HSV", "S04")))
            }
        }
    }

    @Test
    @Config(qualifiers = "land") // a short list: the matchdays don't all fit
    fun aLinkToAnotherMatchdayShowsItAndTheButtonTurnsBackToTheCurrentOne() {
        launchOnceBefore()
        // Same link as the matchday test, with the matchday id swapped for another matchday's.
        launch(link("bundesliga://app/matchday?${ids.replace("DFL-DAY-004C47", "DFL-DAY-004C46")}&windowMode=NORMAL")).use { scenario ->
            scenario.onActivity { activity ->
                assertEquals("DFL-MAT-J03X9A", activity.matchRows().first().match.dflMatchId)
                // the button shows once the user has moved the list
                drag(activity.findViewById(R.id.rv_all_matches), -30f)
                val button = activity.findViewById<View>(R.id.b_current_matchday)
                assertTrue(button.isShown)
                button.performClick()
            }
            settle()
            // The button brings back the matchday of the played match.
            scenario.onActivity { activity -> assertEquals(played, activity.matchRows().first().match.dflMatchId) }
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun allFixturesOfTheHomeFeedOpenTheMatchesAtTheFirstFixture() {
        launch().use { scenario ->
            scenario.onActivity { it.tapForwardButton(SnippetType.FIXTURE_SNIPPET) }
            scenario.onActivity { activity ->
                assertEquals(R.id.matchesFragment, activity.navController.currentDestination?.id)
                // The list opens at the first fixture, the upcoming match, rather than at an
                // earlier result.
                assertEquals(upcoming, activity.matchRows().first().match.dflMatchId)
            }
        }
    }

    @Test
    fun theClubsResultsOpenTheMatchesOfThatClubOnly() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                openBayernFromHomeTable(activity)
                activity.tapForwardButton(SnippetType.RESULT_SNIPPET)
            }
            scenario.onActivity { activity ->
                assertEquals(R.id.matchesFragment, activity.navController.currentDestination?.id)
                // Exactly these three matches are listed, in this order, and the filter button is
                // hidden.
                assertEquals(listOf("DFL-MAT-J03X9A", played, "DFL-MAT-J03XBA"), activity.rowIds())
                assertFalse(activity.findViewById<View>(R.id.b_filter_matches).isShown)
            }
        }
    }

    @Test
    fun aMatchTheAppCannotReadShowsTheErrorUntilTheDatabaseIsMended() {
        val list = FirebaseDatabase.getInstance("https://localhost/firebase-database")
            .getReference("en/DFL-COM-000001/seasons/DFL-SEA-0001K9/matches/allMatches")
        launch().use { scenario ->
            scenario.openMatches()
            try {
                // An entry with this status under key 6 is one the app cannot read, and the whole
                // list turns into the error view.
                list.child("6").setValue(mapOf("matchId" to "DFL-MAT-J03XZZ", "matchStatus" to "SUSPENDED"))
                settle()
                scenario.onActivity { assertTrue(it.findViewById<View>(R.id.retryButton).isShown) }
            } finally {
                // Removed in finally, so the list is whole again for later tests even if the
                // assertion fails.
                list.child("6").removeValue()
            }
            // After the removal the list reloads and the error view goes away.
            settle()
            scenario.onActivity { activity ->
                assertFalse(activity.findViewById<View>(R.id.retryButton).isShown)
                assertTrue(played in activity.rowIds())
            }
        }
    }

    private fun <T> ActivityScenario<MainActivity>.result(read: (MainActivity) -> T): T {
        var value: T? = null
        // onActivity runs read before it returns, so value is set by the time it is returned.
        onActivity { value = read(it) }
        // The cast is unchecked because T may itself be a nullable type.
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}

/*
 * Opens the match center's stats tab under Robolectric through a match link and checks it against
 * the sample data. Before kick-off the tab shows form, past match-ups, table and rankings; after
 * kick-off it shows match facts that follow live changes in the Realtime Database. openStatsTab
 * launches MainActivity once and closes it, then opens the link, selects tab 2 and returns the
 * scenario for the test to close. statsTexts and result read from the activity through onActivity,
 * and waitFor polls them until the UI has caught up with a database write. Tests that change the
 * stats node restore it in finally, the empty and missing cases from the value that valueAt read
 * before the change.
 */
package com.ixlalia.match.stats

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.match.MatchFactsInfoDialog
import com.ixlalia.testing.settle
import com.ixlalia.testing.startManifestProviders
import com.ixlalia.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The match center's stats tab, reached by a match link, on the stand-ins' sample data (matchday 14). */
@RunWith(RobolectricTestRunner::class)
class MatchStatsTest {

    /**
     * The played match, whose match facts the later tests read and change.
     */
    private val played = "DFL-MAT-J03XAA" // FC Bayern 2:1 Dortmund, full time, match facts in the database
    private val upcoming = "DFL-MAT-J03XAB" // RB Leipzig - Leverkusen, before kick-off
    /**
     * Query parameters shared by every match link opened here.
     */
    private val ids = "seasonId=DFL-SEA-0001K9&competitionId=DFL-COM-000001&matchDayId=DFL-DAY-004C47"
    private val database = FirebaseDatabase.getInstance("https://localhost/firebase-database")
    /**
     * The stats node of the played match. The tests that write to it restore it afterwards.
     */
    private val playedStats = database
        .getReference("all/DFL-COM-000001/seasons/DFL-SEA-0001K9/matchdays/DFL-DAY-004C47/$played/stats")

    /** Opens the match center of [matchId] by its link and taps its stats tab. */
    private fun openStatsTab(matchId: String): ActivityScenario<MainActivity> {
        // Starts the manifest's content providers before any activity is launched.
        startManifestProviders()
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        app.hasShownAppLaunch = true // the launch flow (privacy, clubs, login) has been gone through
        ActivityScenario.launch(MainActivity::class.java).close() // the app has run before (stored configuration)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bundesliga://app/match?matchId=$matchId&$ids"))
        val scenario = ActivityScenario.launch<MainActivity>(link.setClass(app, MainActivity::class.java))
        settle()
        // The stats are the third tab, index 2, and are selected through the TabLayout.
        scenario.onActivity { it.findViewById<TabLayout>(R.id.tl_match_center).getTabAt(2)!!.select() }
        settle()
        return scenario
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the current
     * destination, here the match center.
     */
    private fun MainActivity.matchCenter(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * null-safe at each step, so it gives null rather than throwing while the match center or its
     * stats tab is not there yet.
     */
    private fun MainActivity.statsTab(): MatchStatsFragment? =
        matchCenter()?.childFragmentManager?.fragments?.filterIsInstance<MatchStatsFragment>()?.firstOrNull()

    /**
     * Like the other text collectors, but it skips blank text views. Hidden subtrees add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * onActivity runs its block on the main thread before returning, so result is set when it is
     * read. An absent tab or view gives an empty list.
     */
    private fun ActivityScenario<MainActivity>.statsTexts(): List<String> {
        var result = emptyList<String>()
        onActivity { activity -> result = activity.statsTab()?.view?.let(::texts).orEmpty() }
        return result
    }

    /** The value stored at [reference] now (a map for a node), read as the app reads it. */
    private fun valueAt(reference: DatabaseReference): Any? {
        var value: Any? = null
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) = Unit
        }
        // Registering a listener makes the database deliver the node's current value, which
        // settle(1) waits for. The listener is then removed, and null comes back if nothing
        // arrived.
        reference.addValueEventListener(listener)
        settle(1)
        reference.removeEventListener(listener)
        return value
    }

    @Test
    fun beforeKickOffTheStatsTabShowsFormPastMatchUpsTableFantasyAndSetPieceThreat() {
        openStatsTab(upcoming).use { scenario ->
            assertTrue(waitFor { scenario.statsTexts().contains("Xavi Simons") })
            val texts = scenario.statsTexts()
            // form (Leipzig won, drew; Leverkusen lost, won), past match-ups, table rows
            listOf("RB Leipzig", "Leverkusen", "D", "W", "L", "15.03.2025", "09.11.2024", "Bundesliga, second half of the season", "27", "25")
                .forEach { assertTrue("$it in $texts", it in texts) }
            // fantasy rankings and set-piece threat (corners 31:9, free kicks 11:14)
            listOf("Xavi Simons", "Granit Xhaka", "RB Leipzig is much more dangerous from corners.", "Both clubs are equally dangerous from free kicks.")
                .forEach { assertTrue("$it in $texts", it in texts) }
        }
    }

    @Test
    fun afterKickOffTheMatchFactsFollowTheDatabase() {
        openStatsTab(played).use { scenario ->
            assertTrue(waitFor { scenario.statsTexts().contains("89%") })
            val texts = scenario.statsTexts()
            listOf("62", "38", "612", "421", "118.4", "Harry Kane", "Julian Brandt", "34.6", "+3.4", "Fastest player")
                .forEach { assertTrue("$it in $texts", it in texts) }
            try {
                // A live write to the database. The shown possession must change to 55 and 45
                // without reopening the tab.
                playedStats.child("ballPossessionRatio").setValue(mapOf("homeValue" to 55, "awayValue" to 45))
                assertTrue(waitFor { scenario.statsTexts().containsAll(listOf("55", "45")) })
            } finally {
                // Puts back the 62 and 38 that the other tests expect for possession.
                playedStats.child("ballPossessionRatio").setValue(mapOf("homeValue" to 62, "awayValue" to 38))
            }
        }
    }

    @Test
    fun theInfoButtonExplainsAChartAndTheBannerLinksOut() {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        // A browser activity that handles https VIEW intents, so that the banner's link resolves
        // to an activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        openStatsTab(played).use { scenario ->
            assertTrue(waitFor { scenario.statsTexts().contains("89%") })
            scenario.onActivity { it.findViewById<View>(R.id.iv_x_goals_info_button).performClick() }
            settle()
            scenario.onActivity { activity ->
                val dialog = activity.statsTab()!!.childFragmentManager.fragments.filterIsInstance<MatchFactsInfoDialog>().single()
                assertTrue(texts(dialog.requireView()).contains(app.getString(R.string.matchcenter_stats_xGoalsInfoBody)))
                dialog.dismiss()
            }
            // Lets the dialog's dismissal finish before the banner is tapped.
            settle(2)
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.cv_x_goals).findViewById<View>(R.id.cv_aws_match_facts_banner).performClick()
                // The banner's intent is taken from the application's shadow rather than the
                // activity's.
                val opened = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, opened.action)
                assertEquals(app.getString(R.string.matchfacts_banner_url), opened.data.toString())
            }
        }
    }

    @Test
    fun aRankingTitleOpensTheRankingDetailsAndARankedPlayerThePersonPage() {
        openStatsTab(played).use { scenario ->
            assertTrue(waitFor { scenario.statsTexts().contains("89%") })
            // The ranking card's title opens the ranking details.
            scenario.onActivity { it.findViewById<View>(R.id.cv_player_shot).findViewById<View>(R.id.cl_chart_title).performClick() }
            settle()
            assertEquals(R.id.rankingDetailsFragment, scenario.result { it.navController().currentDestination?.id })
            // Going back returns to the stats tab, so that the player image in the same card can
            // be tapped next.
            scenario.onActivity { it.navController().popBackStack() }
            settle()
            scenario.onActivity { it.findViewById<View>(R.id.cv_player_shot).findViewById<View>(R.id.iv_left_column_image).performClick() }
            settle()
            assertEquals(R.id.personFragment, scenario.result { it.navController().currentDestination?.id })
        }
    }

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Test
    fun matchFactsWithNothingCountedYetShowTheEmptyView() {
        // Keeps the whole stats node as it was, to put it back in finally.
        val stored = valueAt(playedStats)
        // Replaces the whole stats node with a single fact whose values are both 0.
        playedStats.setValue(mapOf("shotsOnTarget" to mapOf("homeValue" to 0, "awayValue" to 0)))
        try {
            openStatsTab(played).use { scenario ->
                assertTrue(waitFor { scenario.result { it.findViewById<View?>(R.id.cl_empty_view)?.isShown == true } })
                assertFalse(scenario.statsTexts().contains("Passes")) // no charts
            }
        } finally {
            playedStats.setValue(stored)
        }
    }

    @Test
    fun missingMatchFactsShowTheErrorUntilTheyArriveAndALaterFailureKeepsThem() {
        val stored = valueAt(playedStats)
        // With no stats node, the tab first shows the generic error.
        playedStats.removeValue()
        try {
            openStatsTab(played).use { scenario ->
                assertTrue(waitFor { scenario.statsTexts().contains("Something went wrong") })
                // Restoring the node while the tab is open must replace the error with the facts.
                playedStats.setValue(stored)
                assertTrue(waitFor { scenario.statsTexts().contains("89%") })
                playedStats.removeValue() // the database answers without facts again: the shown facts stay
                settle()
                val texts = scenario.statsTexts()
                assertTrue(texts.contains("89%"))
                assertFalse(texts.contains("Something went wrong"))
            }
        } finally {
            playedStats.setValue(stored)
        }
    }

    /**
     * onActivity runs the block synchronously, so value is set before it is returned. The
     * unchecked cast lets T itself be a nullable type.
     */
    private fun <T> ActivityScenario<MainActivity>.result(read: (MainActivity) -> T): T {
        var value: T? = null
        onActivity { value = read(it) }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}

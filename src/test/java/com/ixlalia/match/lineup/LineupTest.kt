/*
 * Opens the match center's line-up tab under Robolectric and checks it against match data in the
 * Realtime Database. It covers both teams' line-ups, average positions with their filters, skill
 * badges, navigation to a person's page, and the error and empty states. openLineup launches
 * MainActivity through a match link and taps tab 1, and the Activity extensions below read the
 * LineupFragment's view model state. The tests that write to the database do so before launch and
 * remove their node in finally, so the stored sample data is back as it was for the next test.
 * drawnPitch draws the pitch view into a bitmap, since the players are placed on the pitch only
 * when it is drawn.
 */
package com.ixlalia.match.lineup

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.club.launchApp
import com.ixlalia.club.settle
import com.ixlalia.club.tapText
import com.ixlalia.club.visibleTexts
import com.ixlalia.home.MatchViewHolder
import com.ixlalia.testing.startManifestProviders
import com.ixlalia.viewcomponents.PlayerItemView
import com.ixlalia.viewcomponents.TacticalLineupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The match center's line-up tab on the Realtime Database stand-in's sample data: FC Bayern (tactical
 * 4-2-3-1) 2:1 Dortmund (plain starting eleven), with average positions and player skills.
 */
@RunWith(RobolectricTestRunner::class)
class LineupTest {

    /**
     * The id of the played match, whose line-up is in the database.
     */
    private val played = "DFL-MAT-J03XAA"
    private val upcoming = "DFL-MAT-J03XAB" // no line-up in the database yet
    /**
     * The database path of the matchday node. The match ids above are children of it.
     */
    private val matchNode = "all/DFL-COM-000001/seasons/DFL-SEA-0001K9/matchdays/DFL-DAY-004C47"

    /**
     * The database instance is addressed by its URL, which these tests expect to be served on
     * localhost.
     */
    private fun database(path: String) = FirebaseDatabase.getInstance("https://localhost/firebase-database").getReference(path)

    /** Opens [match] by its link (bundesliga://app/match) and taps the match center's line-up tab. */
    private fun openLineup(match: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<DFLApplication>()
        // Starts the manifest's content providers and marks the launch flow as done, as the other
        // launch helpers in these tests do.
        startManifestProviders()
        app.hasShownAppLaunch = true
        // The link carries the season, competition and matchday ids needed to find the match node.
        val link = Uri.parse("bundesliga://app/match?matchId=$match&seasonId=DFL-SEA-0001K9&competitionId=DFL-COM-000001&matchDayId=DFL-DAY-004C47")
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java)).use { scenario ->
            settle()
            // The tab is tapped inside onActivity. block then gets the scenario with the line-up
            // tab open.
            scenario.onActivity { it.selectLineupTab() }
            block(scenario)
        }
    }

    private fun MainActivity.selectLineupTab() {
        // The line-up is the second tab, index 1. Its tab view is clicked, as a user's tap would
        // do.
        findViewById<TabLayout>(R.id.tl_match_center).getTabAt(1)!!.view.performClick()
        settle()
    }

    private fun MainActivity.texts() = visibleTexts(window.decorView)

    /**
     * The LineupFragment sits two child-fragment levels below the activity's fragments. single
     * fails when there is none, or more than one.
     */
    private fun MainActivity.tacticalState() =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<LineupFragment>().single()
            .lineupViewModel.getTacticalLineupState().value!!

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    /** The pitch places its players when it is drawn (Robolectric draws nothing by itself). */
    private fun MainActivity.drawnPitch(): TacticalLineupView =
        findViewById<TacticalLineupView>(R.id.cv_tactical_lineup_view).apply {
            // A 100 by 100 bitmap is enough for the draw pass that places the players on the
            // pitch.
            draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        }

    @Test
    fun tappedMatchShowsBothTeamsLineupsWithSubstitutesAndHeadCoach() = launchApp { scenario ->
        scenario.onActivity { activity ->
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.matchesFragment
            settle()
            val list = activity.findViewById<RecyclerView>(R.id.rv_all_matches)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<MatchViewHolder>().first { it.match.dflMatchId == played }.binding.root.performClick()
            settle()
            activity.selectLineupTab()
            val home = activity.texts()
            // The home side is shown first, with its tactical system, substitutes and coaches.
            assertTrue(home.containsAll(listOf("4-2-3-1 with double 6", "Tactical line-up", "Substitutes", "Musiala", "Coach", "Kompany", "Head coach")))
            assertFalse("only the head coach is listed", "Danks" in home)
            assertFalse("the tactical eleven stand on the pitch, not in the list", "Starting eleven" in home)

            // This switch shows the away team's line-up.
            activity.click(R.id.cl_switch_away)
            val away = activity.texts()
            assertTrue(away.containsAll(listOf("Starting eleven", "Kobel", "Schlotterbeck", "Can", "Brandt", "Guirassy", "Substitutes", "Adeyemi", "Kovac")))
            // The away side has no tactical line-up, so the pitch is hidden.
            assertFalse(activity.findViewById<View>(R.id.cv_tactical_lineup).isShown)

            tapText(activity.window.decorView, "Kovac", R.id.tv_lineup_last_name) // a listed person opens his page
            assertEquals(R.id.personFragment, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun averagePositionsShowTheElevenOnTheWholePitchAndFollowTheTrendFilter() = openLineup(played) { scenario ->
        scenario.onActivity { activity ->
            activity.click(R.id.sc_average_position_switch)
            val average = activity.tacticalState()
            assertTrue(average.averagePositionsSelected)
            // the substitute who never came on has no place among the average positions
            assertEquals(listOf("DFL-OBJ-00S001", "DFL-OBJ-00S003", "DFL-OBJ-002G5J"), average.configs.map { it.id })
            val kane = average.configs.last()
            // Each pair is x to y, so the comparison checks both coordinates at once.
            assertEquals(52f to 22f, kane.position.x to kane.position.y)
            // The cast fails if the appearance is not the average kind. The colour is given as a
            // hex string.
            assertEquals("#DC052D", (kane.appearance as Appearance.Average).color)

            // Switching the trend filter to "with ball" moves the same player to another position.
            activity.click(R.id.withBall)
            val withBall = activity.tacticalState().configs.last().position
            assertEquals(55f to 12f, withBall.x to withBall.y)

            // A second click turns average positions off again, so the tactical appearance with
            // its names returns.
            activity.click(R.id.sc_average_position_switch)
            assertFalse(activity.tacticalState().averagePositionsSelected)
            assertEquals("Kane", (activity.tacticalState().configs.last().appearance as Appearance.Tactical).name)
        }
    }

    @Test
    fun skillBadgesMarkPlayersWithSkills() = openLineup(played) { scenario ->
        scenario.onActivity { activity ->
            val kane = activity.drawnPitch().findViewWithTag<PlayerItemView>("DFL-OBJ-002G5J")
            // The "2" is the skill count badge shown next to the name.
            assertTrue(visibleTexts(kane).containsAll(listOf("2", "Kane")))
            val neuer = activity.drawnPitch().findViewWithTag<PlayerItemView>("DFL-OBJ-00S001")
            // A player with no skills has his badge view hidden.
            assertFalse(neuer.findViewById<View>(R.id.tv_skills_count).isShown)

            activity.click(R.id.cl_switch_away)
            val rows = activity.findViewById<RecyclerView>(R.id.rv_lineup)
            // Finds the one row whose visible texts contain the last name. single throws if there
            // are none, or several.
            fun badgeShown(lastName: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { lastName in visibleTexts(it) }.findViewById<View>(R.id.tv_skills_count).isShown
            assertTrue(badgeShown("Can"))
            assertFalse(badgeShown("Brandt"))
        }
    }

    @Test
    fun tappingAPlayerOnThePitchOpensHisPage() = openLineup(played) { scenario ->
        scenario.onActivity { activity ->
            activity.drawnPitch().findViewWithTag<PlayerItemView>("DFL-OBJ-002G5J")
                .findViewById<View>(R.id.iv_player_image).performClick()
            settle()
            assertEquals(R.id.personFragment, activity.navController.currentDestination?.id)
            // The person page shows full name, position and a skill.
            assertTrue(activity.texts().containsAll(listOf("Harry Kane", "Forward", "Finisher")))
        }
    }

    @Test
    fun withoutALineupInTheDatabaseTheTabShowsAnError() = openLineup(upcoming) { scenario ->
        scenario.onActivity { activity ->
            assertTrue(activity.texts().contains("Something went wrong"))
            assertFalse(activity.findViewById<View>(R.id.cv_tactical_lineup).isShown)
        }
    }

    @Test
    fun anEmptyLineupShowsTheCheckBackNote() {
        // Writes a line-up for the upcoming match whose home starting eleven has only isTactical
        // set, and no players.
        val lineup = database("$matchNode/$upcoming/lineup")
        lineup.setValue(mapOf("home" to mapOf("startingEleven" to mapOf("isTactical" to false))))
        try {
            openLineup(upcoming) { scenario ->
                scenario.onActivity { activity ->
                    assertTrue(activity.findViewById<View>(R.id.i_lineup_empty).isShown)
                    // The list's adapter holds no rows at all.
                    assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_lineup).adapter!!.itemCount)
                    assertFalse("Something went wrong" in activity.texts())
                }
            }
        } finally {
            // Removing the node in finally puts the upcoming match back to having no line-up, even
            // when an assertion fails.
            lineup.removeValue()
        }
    }

    @Test
    fun averagePositionsWithoutDataShowTheEmptyStateAndBrokenDataAnError() {
        // Stores a string where a map of players is expected, for the home side of the "without
        // ball, last ten minutes" scope.
        val withoutBall = database("$matchNode/$played/averagePositions/scopes/withoutBallLast10Minutes")
        withoutBall.setValue(mapOf("home" to "not a map of players"))
        try {
            openLineup(played) { scenario ->
                scenario.onActivity { activity ->
                    activity.click(R.id.sc_average_position_switch)
                    activity.click(R.id.last10Minutes) // no positions of the last ten minutes in the database
                    // For the last ten minutes alone there are no configs, so the empty note is
                    // shown instead.
                    assertTrue(activity.tacticalState().configs.isEmpty())
                    assertTrue(activity.texts().contains("No average positions yet"))

                    // Together with last10Minutes, this reaches the scope whose data was broken
                    // above, and the state carries an error.
                    activity.click(R.id.withoutBall)
                    assertTrue(activity.tacticalState().error != null)
                    assertTrue(activity.texts().contains("Something went wrong"))
                }
            }
        } finally {
            // Removing the broken scope in finally leaves the average positions as they were for
            // other tests.
            withoutBall.removeValue()
        }
    }
}

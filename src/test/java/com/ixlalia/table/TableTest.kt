package com.ixlalia.table

import android.view.ViewGroup
import android.widget.TableLayout
import com.ixlalia.DFLApplication
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.State
import com.ixlalia.home.HomeFragment
import com.ixlalia.home.SnippetType
import com.ixlalia.persistence.Persistence
import com.ixlalia.table.AppOnStandIns.launch
import com.ixlalia.table.AppOnStandIns.settle
import com.ixlalia.table.AppOnStandIns.shownFragment
import com.ixlalia.table.AppOnStandIns.text
import com.ixlalia.table.AppOnStandIns.withNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android framework and the main looper that AppOnStandIns.settle drives.
 */
@RunWith(RobolectricTestRunner::class)
class TableTest {

    /**
     * Runs before each test, so every launch starts as a returning user with Koin's
     * FirebaseService already created.
     */
    @Before
    fun setUp() = AppOnStandIns.prepare()

    /**
     * Each child of the full table becomes its five cell texts in column order (position, club,
     * games, goal difference, points); a child without any of these views throws.
     */
    private fun MainActivity.rows(): List<List<String>> {
        val table = findViewById<TableLayout>(R.id.tl_full_table)
        return (0 until table.childCount).map { i ->
            val row = table.getChildAt(i)
            listOf(R.id.tv_table_position, R.id.tv_club_name, R.id.tv_games_played, R.id.tv_goal_difference, R.id.tv_points)
                .map { row.text(it) }
        }
    }

    @Test
    fun theHomeTableSnippetOpensTheFullTable() = launch { activity ->
        (activity.shownFragment() as HomeFragment).onForwardButtonClick(SnippetType.TABLE_SNIPPET)
        // Lets the navigation happen and the table load before the rows are read.
        settle()

        assertEquals(R.id.tableFragment, activity.navController.currentDestination?.id)
        val rows = activity.rows()
        // The sample data gives four rows; the goal difference is shown with its sign, as in
        // "+27".
        assertEquals(4, rows.size)
        assertEquals(listOf("1", "FC Bayern", "14", "+27", "35"), rows[0])
        assertEquals(listOf("4", "Dortmund", "14", "+6", "24"), rows[3])
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.ll_full_legend).childCount)
    }

    @Test
    fun theDeepLinkShowsTheTableOfTheCompetitionSwitchedTo() = launch("bundesliga://app/table") { activity ->
        assertEquals(R.id.tableFragment, activity.navController.currentDestination?.id)
        // Column 1 holds the club name.
        assertEquals("FC Bayern", activity.rows()[0][1])

        // Switches the competition through Persistence while the table stays open, so the same
        // screen is expected to reload with the other competition's two rows.
        GlobalContext.get().get<Persistence>().selectCompetition(DFLApplication.Companion.Competitions.BUNDESLIGA2)
        settle()

        assertEquals(listOf(listOf("1", "HSV", "15", "+16", "33"), listOf("2", "Hertha", "15", "+6", "28")), activity.rows())
    }

    @Test
    fun aClubRowOpensTheClub() = launch("bundesliga://app/table") { activity ->
        activity.findViewById<TableLayout>(R.id.tl_full_table).getChildAt(1).performClick()
        settle()

        assertEquals(R.id.clubFragment, activity.navController.currentDestination?.id)
        val args = activity.navController.currentBackStackEntry?.arguments
        // The club's id, code and name reach the club screen as string arguments of the back-stack
        // entry.
        assertEquals(listOf("DFL-CLU-000017", "RBL", "RB Leipzig"), listOf("clubId", "threeLetterCode", "shortName").map { args?.getString(it) })
    }

    @Test
    fun aTableTheDatabaseCannotGiveIsAnError() {
        // The detected language is the first segment of the database path the table is read from.
        val language = DFLApplication.instance.detectedLanguage
        // Both constructor arguments are resolved from Koin by type; observeForever needs no
        // lifecycle and keeps every state, so states.last() is the newest one.
        val viewModel = TableViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        val states = mutableListOf<TableViewState>()
        viewModel.observableViewState.observeForever { states += it }

        // A string where a list of entries is expected makes the view model emit an error state
        // without a table.
        withNode("$language/DFL-COM-000001/liveTable/entries", "not a list") {
            assertTrue(states.last().state is State.Error)
            assertNull(states.last().table)
        }
        // Once withNode writes the original value back, the view model emits Content again with
        // the four entries, so it is still listening to the node.
        assertEquals(State.Content, states.last().state)
        assertEquals(4, states.last().table?.entries?.size)

        // Writing null removes the whole live table node, which is an error too.
        withNode("$language/DFL-COM-000001/liveTable", null) {
            assertTrue(states.last().state is State.Error)
        }
    }
}

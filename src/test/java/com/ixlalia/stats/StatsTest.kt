/*
 * Exercises the statistics screens of the app set up by AppOnStandIns. It covers the player and
 * club ranking pages in the stats tabs, the full ranking list and its row navigation, and the info
 * and details dialogs. It also covers how the view models handle a season start date and missing
 * or malformed ranking data. UI tests reach the tabs through the bottom navigation and call
 * settle() after each action. Data tests build view models directly and use withNode to give a
 * database path a value, or null, around a block.
 */
package com.ixlalia.stats

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixlalia.MainActivity
import com.ixlalia.R
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.firebase.Ranking
import com.ixlalia.match.MatchFactsInfoDialog
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.stats.viewcomponents.RankingCard
import com.ixlalia.table.AppOnStandIns
import com.ixlalia.table.AppOnStandIns.launch
import com.ixlalia.table.AppOnStandIns.settle
import com.ixlalia.table.AppOnStandIns.shownFragment
import com.ixlalia.table.AppOnStandIns.text
import com.ixlalia.table.AppOnStandIns.withNode
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsTest {

    /**
     * Root path of the season's stats; player rankings sit under playerRankings and the assists
     * ranking one level below that.
     */
    private val seasonStats = "all/DFL-COM-000001/seasons/DFL-SEA-0001K9/stats"

    /**
     * Runs before every test, so each launch starts from the same prepared app.
     */
    @Before
    fun setUp() = AppOnStandIns.prepare()

    /**
     * Selects the stats tab, settles, and casts the shown fragment; the cast throws if navigation
     * did not reach StatsTabsFragment.
     */
    private fun MainActivity.openStats(): StatsTabsFragment {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.statsTabsFragment
        settle()
        return shownFragment() as StatsTabsFragment
    }

    /**
     * Picks the pager page whose StatsFragment was created with the given RankingType argument.
     * first throws if that page does not exist yet, which is why the club page is read only after
     * its tab is selected.
     */
    private fun StatsTabsFragment.page(type: RankingType): View =
        childFragmentManager.fragments.filterIsInstance<StatsFragment>()
            .first { it.arguments?.getSerializable(StatsFragment.RANKING_TYPE) == type }.requireView()

    private fun View.card(id: Int): RankingCard = findViewById(id)

    @Test
    fun theStatsTabsShowThePlayerAndClubSeasonRankings() = launch { activity ->
        val tabs = activity.openStats()
        assertEquals(R.id.statsTabsFragment, activity.navController.currentDestination?.id)

        val players = tabs.page(RankingType.PLAYER)
        val assists = players.card(R.id.assistsRanking)
        assertEquals("Olise", assists.leadingRankingView.text(R.id.tv_last_name))
        assertEquals("9", assists.leadingRankingView.text(R.id.tv_value))
        assertEquals("Brandt", assists.findViewById<View>(R.id.secondPlaced).text(R.id.tv_last_name))
        // The match-facts banner is expected on the xGoals efficiency card but not on the assists
        // card.
        assertFalse(assists.leadingRankingView.cvAwsMatchFactsBanner.isVisible)
        val xGoals = players.card(R.id.xGoalsEfficiency)
        assertEquals("+4.2", xGoals.leadingRankingView.text(R.id.tv_value))
        assertTrue(xGoals.leadingRankingView.cvAwsMatchFactsBanner.isVisible)
        // The player page hides its goals card and shows no pre-season state.
        assertFalse(players.card(R.id.goalsRanking).isVisible)
        assertFalse(players.findViewById<View>(R.id.preSeasonState).isVisible)

        // Selecting tab 1 is expected to move the pager to item 1 and create the club page.
        tabs.requireView().findViewById<TabLayout>(R.id.statsTabLayout).getTabAt(1)?.select()
        settle()
        val goals = tabs.page(RankingType.CLUB).card(R.id.goalsRanking)
        assertEquals(1, tabs.requireView().findViewById<ViewPager2>(R.id.statsPager).currentItem)
        assertTrue(goals.isVisible)
        assertEquals("FC Bayern München", goals.leadingRankingView.text(R.id.tv_first_name))
        assertEquals("39", goals.leadingRankingView.text(R.id.tv_value))
    }

    @Test
    fun aRankingCardOpensTheFullRanking() = launch { activity ->
        val tabs = activity.openStats()
        tabs.page(RankingType.PLAYER).card(R.id.assistsRanking).findViewById<View>(R.id.fullRankingButton).performClick()
        settle()

        assertEquals(R.id.rankingDetailsFragment, activity.navController.currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.ranking_list)
        // Ten rows: rows 0 and 1 are the two players leading the card, and row 2 shows rank 3.
        assertEquals(10, list.adapter?.itemCount)
        assertEquals("Olise", list.getChildAt(0).text(R.id.tv_last_name))
        assertEquals("Brandt", list.getChildAt(1).text(R.id.tv_last_name))
        assertEquals("3", list.getChildAt(2).text(R.id.tv_rank))

        // Clicking Brandt's row opens the person screen with that player's id as the PERSON_ID
        // argument.
        list.getChildAt(1).performClick()
        settle()
        assertEquals(R.id.personFragment, activity.navController.currentDestination?.id)
        assertEquals("DFL-OBJ-002FXT", activity.navController.currentBackStackEntry?.arguments?.getString("PERSON_ID"))
    }

    @Test
    fun rankingsBeforeTheSeasonAndWithoutDataOrWithFailingData() {
        // These view models are built by hand from Koin's instances rather than through the
        // screens.
        val useCase = GlobalContext.get().get<GetTopContestantsForAllRankingsUseCase>()
        val persistence = GlobalContext.get().get<com.ixlalia.persistence.Persistence>()

        // A start date 86,400,000 ms (one day) ahead puts the view model in its pre-season state;
        // a null start date does not.
        val preSeason = StatsViewModel(persistence, useCase, Date(System.currentTimeMillis() + 86_400_000))
        assertTrue(preSeason.observableViewState.value!!.isInPreSeasonState)
        assertFalse(StatsViewModel(persistence, useCase, null).observableViewState.value!!.isInPreSeasonState)

        val viewModel = StatsViewModel(persistence, useCase, null)
        // With no player rankings at all, loading still reaches Content, and the assists card gets
        // an empty Success rather than an Error.
        withNode("$seasonStats/playerRankings", null) {
            viewModel.loadRankings("DFL-COM-000001", "DFL-SEA-0001K9", RankingType.PLAYER)
            settle()
            val state = viewModel.observableViewState.value!!
            assertEquals(State.Content, state.state)
            assertEquals(Result.Success(emptyList<Any>()), state.assists)
        }
        // Assists entries that are strings instead of objects turn only that card into an Error.
        withNode("$seasonStats/playerRankings", mapOf("assists" to mapOf("x" to "broken"))) {
            viewModel.loadRankings("DFL-COM-000001", "DFL-SEA-0001K9", RankingType.PLAYER)
            settle()
            assertTrue(viewModel.observableViewState.value!!.assists is Result.Error)
        }
        // clubs have no assists ranking: an error for that card, the others load
        viewModel.loadRankings("DFL-COM-000001", "DFL-SEA-0001K9", RankingType.CLUB)
        settle()
        val clubs = viewModel.observableViewState.value!!
        assertTrue(clubs.assists is Result.Error)
        assertEquals(3, (clubs.goals as Result.Success).data.size) // the top three
    }

    @Test
    fun theFullRankingIsFilledUpToTenRowsAndFailsAsAWhole() {
        val useCase = GlobalContext.get().get<GetAllContestantsForRankingUseCase>()
        // Builds the view model, which loads by itself, and settles before its state is read; the
        // two empty strings are passed as they are.
        fun details() = RankingDetailsViewModel(
            "DFL-COM-000001", "DFL-SEA-0001K9", "", "", Ranking.SEASON_ASSISTS, RankingType.PLAYER, RankingContext.SEASON, useCase,
        ).also { settle() }.observableViewState.value!!

        // With no assists data there are still 10 cells: a leading player cell first and no
        // regular cell with a contestant.
        withNode("$seasonStats/playerRankings/assists", null) {
            val cells = details().rankingCells
            assertEquals(10, cells.size)
            assertTrue(cells[0] is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell)
            // The as? cast lets the leading cell pass; only a regular cell carrying a contestant
            // would fail.
            assertTrue(cells.all { (it as? RankingCell.RegularRankingCell)?.contestant == null })
        }
        // Malformed data puts the whole view model into State.Error instead of failing single
        // rows.
        withNode("$seasonStats/playerRankings/assists", mapOf("x" to "broken")) {
            assertTrue(details().state is State.Error)
        }
    }

    @Test
    fun theInfoAndDetailsIconsExplainARanking() = launch { activity ->
        val tabs = activity.openStats()
        val xGoals = tabs.page(RankingType.PLAYER).card(R.id.xGoalsEfficiency)
        xGoals.leadingRankingView.ivInfoIcon.performClick()
        settle()
        // The info dialog is a child of the visible page, so the search goes one level below the
        // tabs' child fragments; single() demands exactly one.
        val info = tabs.childFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MatchFactsInfoDialog>().single()
        assertEquals("What is xGoals efficiency?", info.requireView().text(R.id.match_facts_info_title))
        // Removed synchronously before the full-ranking button is clicked.
        info.dismissNow()

        xGoals.findViewById<View>(R.id.fullRankingButton).performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.ranking_list)
        // The details icon of row 1 opens a RankingDetailsDialog as a child of the details
        // fragment.
        list.getChildAt(1).findViewById<View>(R.id.iv_details_icon).performClick()
        settle()
        val details = (activity.shownFragment() as RankingDetailsFragment).childFragmentManager.fragments
            .filterIsInstance<RankingDetailsDialog>().single().requireView()
        assertEquals("Julian Brandt", details.text(R.id.tv_ranking_details_title))
        val rows = details.findViewById<ViewGroup>(R.id.ll_ranking_details_container)
        // Rows are read as title/value pairs in display order.
        assertEquals(listOf("Goals" to "5", "Shots" to "21"), (0 until rows.childCount).map {
            rows.getChildAt(it).text(R.id.tv_detail_title) to rows.getChildAt(it).text(R.id.tv_detail_value)
        })
    }
}

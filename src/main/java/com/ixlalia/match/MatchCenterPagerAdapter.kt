/*
 * Supplies the match center pager's three pages, building a fresh fragment for whichever position
 * ViewPager2 requests.
 */
package com.ixlalia.match

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlalia.match.lineup.LineupFragment
import com.ixlalia.match.liveticker.LiveTickerFragment
import com.ixlalia.match.stats.MatchStatsFragment

class MatchCenterPagerAdapter(
    fragment: Fragment,
    val bundle: Bundle?
) : FragmentStateAdapter(fragment) {

    /**
     * These indices must stay below getItemCount, and their values fix the page order.
     */
    companion object {
        const val ITEM_INDEX_LIVETICKER = 0
        const val ITEM_INDEX_LINEUP = 1
        const val ITEM_INDEX_MATCH_STATS = 2
    }

    /**
     * Must stay equal to the number of indices handled in createFragment.
     */
    override fun getItemCount() = 3

    /**
     * Instantiate a new fragment depending on the current selected index.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        ITEM_INDEX_LIVETICKER -> LiveTickerFragment().apply {
            // The live ticker and lineup pages receive the adapter's bundle as their arguments,
            // and that bundle may be null.
            arguments = bundle
        }
        ITEM_INDEX_LINEUP -> LineupFragment().apply {
            arguments = bundle
        }
        ITEM_INDEX_MATCH_STATS -> MatchStatsFragment()
        else -> LiveTickerFragment()
    }
}

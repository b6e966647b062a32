/*
 * Supplies the pages of the stats pager. Each page is a new StatsFragment whose arguments name the
 * ranking type to show, always in the season context.
 */
package com.ixlalia.stats

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType

class StatsPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * This count must match the positions handled in createFragment and the tab titles set in
     * StatsTabsFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> StatsFragment().apply { arguments = bundleOf("RankingType" to RankingType.PLAYER, "RankingContext" to RankingContext.SEASON) }
            1 -> StatsFragment().apply { arguments = bundleOf("RankingType" to RankingType.CLUB, "RankingContext" to RankingContext.SEASON) }
            else -> StatsFragment().apply { arguments = bundleOf("RankingType" to RankingType.PLAYER, "RankingContext" to RankingContext.SEASON) }
        }
    }
}

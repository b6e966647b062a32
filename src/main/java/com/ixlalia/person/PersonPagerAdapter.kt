/*
 * Feeds a ViewPager2 one fragment per tab in a list, passing the same argument bundle to every
 * profile or stats fragment it creates; removeStats drops the second tab and notifies the pager so
 * it discards that page.
 */
package com.ixlalia.person

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlalia.person.profile.PersonProfileFragment
import com.ixlalia.person.stats.PlayerStatsFragment

class PersonPagerAdapter(fragment: Fragment, val bundle: Bundle?) : FragmentStateAdapter(fragment) {

    // Tabs shown in the pager; the stats tab sits at index 1
    private val pageTabs = mutableListOf(
        PersonPageTab.PROFILE,
        PersonPageTab.SEASON_STATS
    )

    override fun getItemCount(): Int = pageTabs.size

    override fun createFragment(position: Int): Fragment {
        return when (pageTabs[position]) {
            PersonPageTab.PROFILE -> PersonProfileFragment().also {
                it.arguments = bundle
            }
            PersonPageTab.SEASON_STATS -> PlayerStatsFragment().also {
                it.arguments = bundle
            }
        }
    }

    fun removeStats() {
        // Expects the stats tab at index 1; once only one tab remains, another call throws an
        // IndexOutOfBoundsException.
        pageTabs.removeAt(1)
        notifyItemRemoved(1)
    }
}

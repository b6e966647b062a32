/*
 * Feeds a ViewPager2 three club pages, which are home, squad and profile, each built from the club
 * identifiers given at construction. createFragment maps positions 0, 1 and 2 to them and throws
 * for any other position.
 */
package com.ixlalia.club

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlalia.club.profile.ClubProfileFragment
import com.ixlalia.club.squad.SquadFragment
import com.ixlalia.home.HomeFragment

class ClubPagerAdapter(
    fragment: Fragment,
    private val clubId: String,
    private val clubThreeLetterCode: String,
    private val clubShortName: String
) : FragmentStateAdapter(fragment) {
    /**
     * This must match the number of branches in createFragment, because a larger count would make
     * the pager reach the error branch.
     */
    private val adapterCount = 3

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> {
                HomeFragment.newInstance(
                    clubId,
                    clubThreeLetterCode,
                    clubShortName
                )
            }
            1 -> {
                SquadFragment.newInstance(clubId, clubThreeLetterCode)
            }
            2 -> {
                ClubProfileFragment.newInstance(clubId, clubThreeLetterCode)
            }
            else -> error("Unknown adapter position $position")
        }

    override fun getItemCount(): Int = adapterCount
}

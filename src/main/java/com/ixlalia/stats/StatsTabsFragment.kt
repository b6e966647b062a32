/*
 * Hosts the stats pager under a tab layout. onCreateView inflates the binding. onViewCreated
 * installs the pager adapter and attaches a mediator that titles each tab by its position.
 * onDestroyView undoes both before dropping the binding, so neither outlives the view.
 */
package com.ixlalia.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlalia.databinding.FragmentStatsTabsBinding
import com.ixlalia.ui.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StatsTabsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and requireBinding throws outside that
     * span.
     */
    private var binding: FragmentStatsTabsBinding? = null
    private var tabMediator: TabLayoutMediator? = null

    private val requireBinding: FragmentStatsTabsBinding
        get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStatsTabsBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabMediator?.detach()
        tabMediator = null
        // Clearing the adapter reads the binding, so this step must run before the binding is set
        // to null.
        requireBinding.statsPager.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built from this fragment, so its pages are managed by this fragment's
        // child fragment manager and follow its lifecycle.
        requireBinding.statsPager.adapter = StatsPagerAdapter(this)
        tabMediator = TabLayoutMediator(
            requireBinding.statsTabLayout,
            requireBinding.statsPager
        ) { tab, position -> setTabTitle(this, tab, position) }.also { mediator ->
            mediator.attach()
        }
    }

    companion object {
        private fun setTabTitle(fragment: StatsTabsFragment, tab: TabLayout.Tab, position: Int) {
            tab.text = when (position) {
                0 -> fragment.getString(R.string.playerRankings_tabTitle)
                1 -> fragment.getString(R.string.clubRankings_tabTitle)
                else -> fragment.getString(R.string.playerRankings_tabTitle)
            }
        }
    }
}

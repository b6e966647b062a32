/*
 * Shows a player's statistics as charts, a pre-season notice or a not-played message. Its view
 * model is built from the current competition, season and first matchday, the PERSON_ID argument,
 * and the person view model shared with the parent fragment. Each emitted view state is rendered
 * in turn. Pre-season takes priority over stats. Otherwise, a null stats object shows the empty
 * state, and present stats are split into categories with one chart each.
 */
package com.ixlalia.person.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentPlayerStatsBinding
import com.ixlalia.person.PersonViewModel
import com.ixlalia.person.stats.viewcomponents.PlayerStatsChart
import com.ixlalia.ui.R
import com.ixlalia.util.formatDateShort
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PlayerStatsFragment : DFLFragment() {

    /**
     * Backing field for the inflated binding, set in onCreateView. Reading binding while this is
     * null throws through requireNotNull.
     */
    private var _binding: FragmentPlayerStatsBinding? = null
    private val binding: FragmentPlayerStatsBinding
        get() = requireNotNull(_binding)

    // Shared with the parent fragment
    private val personViewModel by viewModels<PersonViewModel>({ requireParentFragment() })
    /**
     * The parameters are resolved only when the view model is first created, so arguments and the
     * parent fragment must exist by then. A missing PERSON_ID throws at that point.
     */
    private val playerStatsViewModel by viewModel<PlayerStatsViewModel> {
        parametersOf(
            mainModel.getCurrentCompetitionId(),
            mainModel.getCurrentSeasonId(),
            requireNotNull(arguments?.getString("PERSON_ID")),
            mainModel.getFirstMatchdayStart(),
            personViewModel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPlayerStatsBinding.inflate(inflater)
        return embedLayout(binding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWithViewStateProvider(playerStatsViewModel)
        // Observing with viewLifecycleOwner stops state delivery once the fragment's view is
        // destroyed, so renderState works against a live binding.
        playerStatsViewModel.observableViewState.observe(viewLifecycleOwner) { renderState(it) }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        playerStatsViewModel.trackScreenView(requireActivity())
    }

    private fun renderState(state: PlayerStatsViewState) {
        when {
            // This branch is checked first, so any stats in a pre-season state are not shown.
            state.preSeason -> {
                binding.playerStatsContent.isVisible = false
                binding.preSeasonState.root.isVisible = true
                binding.preSeasonState.title.text = getString(R.string.personPage_stats_preSeasonState_title)
                binding.preSeasonState.message.text = getString(
                    R.string.personPage_stats_preSeasonState_message,
                    DFLApplication.locale.formatDateShort(playerStatsViewModel.firstMatchDay)
                )
            }
            else -> {
                binding.preSeasonState.root.isVisible = false
                val playerStats = state.playerStats
                if (playerStats == null) {
                    binding.playerStatsContent.isVisible = false
                    binding.emptyState.root.isVisible = true
                    binding.emptyState.title.text = getString(R.string.personPage_stats_notPlayed_title)
                    binding.emptyState.message.text = getString(
                        R.string.personPage_stats_notPlayed_message,
                        state.playerName
                    )
                } else {
                    binding.emptyState.root.isVisible = false
                    binding.playerStatsContent.isVisible = true
                    // Clearing first keeps charts from an earlier state from piling up when a new
                    // state arrives.
                    binding.playerStatsContent.removeAllViews()
                    // Each categorized entry becomes one chart, added in iteration order, with the
                    // entry's key and value plus the club and text colors from the state.
                    playerStats.categorize(state.playerRole).forEach {
                        val chart = PlayerStatsChart(requireContext())
                        chart.assembleChart(it.key, it.value, state.clubColor, state.textColor)
                        binding.playerStatsContent.addView(chart)
                    }
                }
            }
        }
    }
}

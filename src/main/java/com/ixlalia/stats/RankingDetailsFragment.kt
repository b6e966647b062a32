/*
 * Lists the cells of one ranking, chosen through navigation arguments, and acts as the click
 * listener for every row. A Koin view model is built from those arguments plus the current season.
 * Its observed view state replaces the adapter's items on each emission. The details icon opens
 * RankingDetailsDialog. The info icon opens MatchFactsInfoDialog with player or club texts.
 * Tapping a row navigates to the person or club screen. Screen tracking and the info dialog share
 * one screen name derived from the ranking type and the ranking's tracking name.
 */
package com.ixlalia.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.R
import com.ixlalia.databinding.FragmentRankingDetailsBinding
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingType
import com.ixlalia.match.MatchFactsInfoDialog
import com.ixlalia.model.stats.Contestant
import com.ixlalia.util.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class RankingDetailsFragment : DFLFragment(), RankingItemClickListener {
    private val navArgs by navArgs<RankingDetailsFragmentArgs>()
    /**
     * Created lazily on first access, which happens in onViewCreated; the parameters are built at
     * that moment, so the season id is read then.
     */
    private val viewModel: RankingDetailsViewModel by viewModel { buildViewModelParams(navArgs) }

    /**
     * Only non-null between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentRankingDetailsBinding? = null

    private val requireBinding: FragmentRankingDetailsBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentRankingDetailsBinding.inflate(inflater)
        return embedLayout(requireBinding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding keeps the fragment from holding views after they are destroyed
        // while it stays on the back stack.
        this.binding = null
    }

    private fun buildTrackingScreenName(): String {
        val typeName = when (navArgs.rankingType) {
            RankingType.PLAYER -> "Player"
            RankingType.CLUB -> "Club"
        }
        // For a player ranking whose tracking name is "Goals", this yields "Stats/Player/Goals".
        return "Stats/$typeName/${navArgs.ranking.getTrackingName(navArgs.rankingType)}"
    }

    override fun onDetailsIconClick(playerName: String, details: List<Contestant.DetailsTuple>) {
        val dialog = RankingDetailsDialog(playerName, details)
        dialog.show(childFragmentManager, null)
    }

    override fun onInfoIconClick(ranking: Ranking) {
        val rankingType = navArgs.rankingType
        val trackingScreenName = buildTrackingScreenName()

        // Title and body string resources come from the ranking itself; any type other than PLAYER
        // takes the club texts.
        val titleRes = if (rankingType == RankingType.PLAYER)
            ranking.playerDetailsInfoBottomSheetTitle else ranking.clubDetailsInfoBottomSheetTitle
        val bodyRes = if (rankingType == RankingType.PLAYER) {
            ranking.playerDetailsInfoBottomSheetBody
        } else {
            ranking.clubDetailsInfoBottomSheetBody
        }

        val dialog = MatchFactsInfoDialog(getString(titleRes), getString(bodyRes))
        // The info dialog is given the same screen name that trackScreen reports, plus the
        // ranking's own event label.
        dialog.setTrackingParameters(trackingScreenName, ranking.awsTrackingEventLabel)
        dialog.show(childFragmentManager, null)
    }

    override fun onRankingItemClick(rankingCell: RankingCell) {
        // The contestant is pulled out of whichever cell subtype was tapped.
        val contestant = when (rankingCell) {
            is RankingCell.LeadingRankingCell.LeadingPlayerRankingCell -> rankingCell.player
            is RankingCell.LeadingRankingCell.LeadingClubRankingCell -> rankingCell.club
            is RankingCell.RegularRankingCell -> rankingCell.contestant
        }

        // Cells without a contestant are ignored, so tapping them does nothing.
        if (contestant != null) {
            navigateToContestant(contestant)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val itemClickListener = this
        // Throws if the application has no tracking manager at this point.
        val trackingManager = requireNotNull(DFLApplication.getInstance().trackingManager)
        val trackingScreenName = buildTrackingScreenName()

        val adapter = RankingCellAdapter(context, itemClickListener, trackingManager, trackingScreenName)

        requireBinding.rankingList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Registering the view model here creates it, so the navigation arguments must already be
        // present.
        setUpWithViewStateProvider(viewModel)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter captured here is never fed after its list is gone.
        viewModel.observableViewState.observe(viewLifecycleOwner) { state ->
            updateAdapter(adapter, state)
        }
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView(buildTrackingScreenName())
    }

    private fun updateAdapter(adapter: RankingCellAdapter, state: RankingDetailsViewState) {
        // Assigning items hands the list to the adapter's async differ; rows change only after the
        // diff completes.
        adapter.items = state.rankingCells
    }

    private fun navigateToContestant(contestant: Contestant) {
        when (contestant) {
            is Contestant.Player -> {
                // Players go through a local action, with the id under the bundle key "PERSON_ID".
                findNavController().safeNavigate(R.id.action_ranking_details_to_person, bundleOf("PERSON_ID" to contestant.dflDatalibraryObjectId))
            }
            is Contestant.Club -> {
                // Clubs go through a global action; only the id is supplied and the two other
                // arguments are empty strings.
                findNavController().safeNavigate(MainNavGraphDirections.actionGlobalClub(contestant.dflDatalibraryObjectId, "", ""))
            }
        }
    }

    private fun buildViewModelParams(navArgs: RankingDetailsFragmentArgs): ParametersHolder {
        // These parameters are positional, so their order is part of the contract with the view
        // model's Koin definition.
        return parametersOf(navArgs.competitionId, mainModel.getCurrentSeasonId(), navArgs.matchDayId, navArgs.matchId, navArgs.ranking, navArgs.rankingType, navArgs.rankingContext)
    }
}

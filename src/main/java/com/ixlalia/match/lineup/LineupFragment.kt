/*
 * Shows a match lineup: a list of team lineup cells in a RecyclerView, plus a tactical pitch view
 * with an average-positions footer and a home/away club switch. onViewCreated connects the view
 * clicks to LineupViewModel and observes each of its LiveData streams with the view lifecycle.
 * Each observer pushes its value into the binding. The binding exists only between onCreateView
 * and onDestroyView. Switch colours are read once from theme attributes and cached for the life of
 * the fragment instance. Tapping a person in the list or on the pitch opens the person screen with
 * that person's id.
 */
package com.ixlalia.match.lineup

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.DFLApplication
import com.ixlalia.DFLErrorReporter
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.awsMatchFactsLinkContext
import com.ixlalia.databinding.ClubSwitchLineupBinding
import com.ixlalia.databinding.FragmentLineupBinding
import com.ixlalia.match.MatchViewModel
import com.ixlalia.model.lineup.LineupPerson
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.util.safeNavigate
import com.ixlalia.viewcomponents.FooterState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LineupFragment : DFLFragment(), LineupPersonClickListener {

    /**
     * Null outside the view lifecycle, so the binding getter throws if it is used before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentLineupBinding? = null
    private val binding: FragmentLineupBinding
        get() = requireNotNull(_binding)

    private val errorReporter: DFLErrorReporter by inject()
    /**
     * Read on first use; requireNotNull throws then if the application instance has no tracking
     * manager.
     */
    internal val trackingManager: DFLTrackingManager by lazy {
        requireNotNull(DFLApplication.instance.trackingManager)
    }

    /**
     * Scoped to the parent fragment, so it is shared with other children of that parent;
     * requireParentFragment throws when there is no parent.
     */
    private val matchViewModel by viewModels<MatchViewModel>({ requireParentFragment() })
    /**
     * Koin builds the lineup view model with the parent-scoped MatchViewModel as its parameter, so
     * first access resolves matchViewModel too.
     */
    internal val lineupViewModel: LineupViewModel by viewModel { parametersOf(matchViewModel) }

    /**
     * Each lazy value is computed on first access, which needs an attached context, and is then
     * kept for the fragment instance even when its view is recreated.
     */
    private val theme by lazy { resolveTheme() }
    private val switchActiveColor by lazy { resolveSwitchActiveColor() }
    private val headlineTextColor by lazy { resolveHeadlineTextColor() }
    private val timelineBackgroundColor by lazy { resolveTimelineBackgroundColor() }
    private val categoryTextColor by lazy { resolveCategoryTextColor() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLineupBinding.inflate(inflater)
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding still exists; once _binding is null, the
        // binding getter would throw.
        binding.rvLineup.adapter = null
        _binding = null
    }

    override fun onLineupPersonItemClick(lineupPerson: LineupPerson) {
        navigateToPerson(lineupPerson.dflDatalibraryObjectId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            iLineupFragmentClubSwitch.clSwitchHome.setOnClickListener(::onHomeClicked)
            iLineupFragmentClubSwitch.clSwitchAway.setOnClickListener(::onAwayClicked)

            cvTacticalLineup.onPlayerClick(ShowPersonScreenFunction(this@LineupFragment))

            cvAveragePositionsFooter.onAveragePositionSelected = ::onAveragePositionToggled
            cvAveragePositionsFooter.positionalTrends.onTrendSelected = lineupViewModel::onPositionalTrendSelected
        }

        val context = requireContext()
        // Starts with no cells. The lineup-cells observer below captures this exact instance, so
        // updates reach it without going through the binding.
        val adapter = LineupAdapter(context, this, emptyList())
        binding.rvLineup.apply {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
        }

        setUpWithViewStateProvider(lineupViewModel)

        with(lineupViewModel) {
            getScreenName().observe(viewLifecycleOwner, ObserverFunctionAdapter(::bindAwsBanner))
            getHomeClubSelected().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onHomeClubSelectedChanged))
            getAveragePositionsSelected().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onAveragePositionsSelectedChanged))
            getClubSwitchState().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onClubSwitchStateChanged))
            getPositionalTrendsViewState().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onPositionalTrendsStateChanged))
            // This one needs the adapter as well as the result, so it uses a lambda instead of a
            // function reference.
            getLineupCells().observe(viewLifecycleOwner, ObserverFunctionAdapter { result: Result<List<TeamLineupCell>>? ->
                onLineupCellsChanged(adapter, result)
            })

            getShowTacticalLineup().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onShowTacticalLineupChanged))
            getTacticalFormationName().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onTacticalFormationChanged))
            getTacticalLineupState().observe(viewLifecycleOwner, ObserverFunctionAdapter(::onTacticalLineupStateChanged))

            onRetryDo(lineupViewModel::onRetryClicked)
        }
    }

    override fun onResume() {
        super.onResume()
        // The same observer object is removed before it is added again, so repeated resumes never
        // stack duplicates. A newly added LiveData observer receives the current value, so banner
        // tracking is launched again on each resume while average positions are selected.
        lineupViewModel.getAveragePositionsSelected().removeObserver(averagePositionsObserver)
        lineupViewModel.getAveragePositionsSelected().observe(viewLifecycleOwner, averagePositionsObserver)
    }

    /**
     * The view argument is unused; selection is changed first so the screen view is tracked for
     * the new club.
     */
    private fun onHomeClicked(view: View) {
        lineupViewModel.homeSelected(true)
        lineupViewModel.trackScreenView(requireActivity())
    }

    private fun onAwayClicked(view: View) {
        lineupViewModel.homeSelected(false)
        lineupViewModel.trackScreenView(requireActivity())
    }

    /**
     * The click handler is replaced on every screen-name emission. A null screen name only fails
     * when the banner is clicked, through the !! inside the handler.
     */
    private fun bindAwsBanner(screenName: String?) {
        binding.cvAveragePositionsFooter.cvAwsMatchFactsBanner.onClick = { url ->
            trackingManager.trackAwsMatchFactsBannerClick(screenName!!, "Average positions")
            trackingManager.trackOutboundClick(screenName, url.toString(), awsMatchFactsLinkContext)
        }
    }

    /**
     * The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    private val averagePositionsObserver = Observer<Boolean> { isSelected: Boolean ->
        if (isSelected) {
            viewLifecycleOwner.lifecycleScope.launch(block = AverageBannerTracking(this@LineupFragment))
        }
    }

    /**
     * Home and away styling are always set as opposites; a null value throws here.
     */
    private fun onHomeClubSelectedChanged(homeClubSelected: Boolean?) {
        updateHomeClubSwitch(homeClubSelected!!)
        updateAwayClubSwitch(!homeClubSelected)
    }

    /**
     * Tracks the user's toggle before the view model is told about it.
     */
    private fun onAveragePositionToggled(selected: Boolean) {
        trackingManager.trackAveragePositionSwitch(selected)
        lineupViewModel.onAveragePositionSelected(selected)
    }

    /**
     * One flag drives both the pitch background and the visibility of the positional trends; null
     * throws.
     */
    private fun onAveragePositionsSelectedChanged(averagePositionsSelected: Boolean?) {
        binding.cvTacticalLineup.toggleBackgroundPitch(averagePositionsSelected!!)
        binding.cvAveragePositionsFooter.togglePositionalTrends(averagePositionsSelected)
    }

    private fun onClubSwitchStateChanged(clubSwitchState: ClubSwitchState) = with(clubSwitchState) {
        binding.iLineupFragmentClubSwitch.bindClubSwitch(
                homeButtonText, homeClubLogoUrl, awayButtonText, awayClubLogoUrl
        )
    }

    private fun onPositionalTrendsStateChanged(positionalTrendsState: PositionalTrendsState?) {
        binding.cvAveragePositionsFooter.positionalTrends.updateLayout(positionalTrendsState!!)
    }

    /**
     * Only Success results change the UI; any other result leaves the adapter and empty view as
     * they were. For example, Success(emptyList()) shows the empty layout and also clears the
     * adapter.
     */
    private fun onLineupCellsChanged(adapter: LineupAdapter, result: Result<List<TeamLineupCell>>?) {
        if (result is Result.Success) {
            binding.iLineupEmpty.root.isVisible = result.data.isEmpty()
            adapter.updateLineup(result.data)
        }
    }

    private fun onShowTacticalLineupChanged(show: Boolean) {
        binding.cvTacticalLineup.isVisible = show
    }

    private fun onTacticalFormationChanged(formationName: TacticalFormationName?) {
        binding.cvTacticalLineup.setTacticalFormationName(formationName!!)
    }

    /**
     * The loading flag is applied to the footer switch in every case. With average positions
     * selected, an error takes precedence: error non-null means the error message and
     * FooterState.ERROR, with configs ignored. Without an error, empty configs give EMPTY and
     * otherwise CONTENT. When average positions are not selected, the footer state is left
     * untouched and configs are shown even if error is set.
     */
    private fun onTacticalLineupStateChanged(state: TacticalLineupState) {
        binding.cvAveragePositionsFooter.animateSwitchViewState(state.averagePositionsLoading)

        if (state.averagePositionsSelected) {
            binding.cvAveragePositionsFooter.positionalTrends.updateTrendSelection(state.activeAveragePositionFilters.toMutableMap())
            if (state.error != null) {
                // Throws if the reporter has no message for this error.
                val message = requireNotNull(errorReporter.getErrorMessage(TAG, state.error))
                binding.cvTacticalLineup.showError(message)
                binding.cvAveragePositionsFooter.setFooterState(FooterState.ERROR)
            } else if (state.configs.isEmpty()) {
                binding.cvTacticalLineup.showEmptyState()
                binding.cvAveragePositionsFooter.setFooterState(FooterState.EMPTY)
            } else {
                binding.cvTacticalLineup.showContent()
                binding.cvTacticalLineup.setConfigs(state.configs)
                binding.cvAveragePositionsFooter.setFooterState(FooterState.CONTENT)
            }
        } else {
            binding.cvTacticalLineup.showContent()
            binding.cvTacticalLineup.setConfigs(state.configs)
        }
    }

    /**
     * Backs the lazy theme; later colour lookups use this cached theme.
     */
    private fun resolveTheme(): Resources.Theme =
            requireContext().theme

    private fun resolveSwitchActiveColor(): Int =
            theme.attrToColor(com.ixlalia.ui.R.attr.backgroundColorSwitchActive)

    private fun resolveHeadlineTextColor(): Int =
            theme.attrToColor(com.ixlalia.ui.R.attr.textColorHeadline)

    private fun resolveTimelineBackgroundColor(): Int =
            theme.attrToColor(com.ixlalia.ui.R.attr.backgroundColorTimeline)

    private fun resolveCategoryTextColor(): Int =
            theme.attrToColor(com.ixlalia.ui.R.attr.textColorCategory)

    /**
     * For example, isHomeClubSelected = true gives the home button the switch-active background
     * and headline text colour. onHomeClubSelectedChanged passes false to the away side, which
     * gets the timeline background and category text colour.
     */
    private fun updateHomeClubSwitch(isHomeClubSelected: Boolean) {
        val backgroundColor: Int = if (isHomeClubSelected) switchActiveColor else timelineBackgroundColor
        val clubNameTextColor: Int = if (isHomeClubSelected) headlineTextColor else categoryTextColor

        with(binding.iLineupFragmentClubSwitch) {
            clSwitchHome.setBackgroundColor(backgroundColor)
            tvClubNameHome.setTextColor(clubNameTextColor)
        }
    }

    private fun updateAwayClubSwitch(isAwayClubSelected: Boolean) {
        val backgroundColor: Int = if (isAwayClubSelected) switchActiveColor else timelineBackgroundColor
        val clubNameTextColor: Int = if (isAwayClubSelected) headlineTextColor else categoryTextColor

        with(binding.iLineupFragmentClubSwitch) {
            clSwitchAway.setBackgroundColor(backgroundColor)
            tvClubNameAway.setTextColor(clubNameTextColor)
        }
    }

    /**
     * Extension on the included switch binding, called from onClubSwitchStateChanged with the
     * ClubSwitchState fields in home-then-away order.
     */
    private fun ClubSwitchLineupBinding.bindClubSwitch(
            homeClubName: String,
            homeClubLogoUrl: String,
            awayClubName: String,
            awayClubLogoUrl: String
                                                      ) {
        tvClubNameHome.text = homeClubName
        ivClubLogoHome.setImageUrl(homeClubLogoUrl)
        tvClubNameAway.text = awayClubName
        ivClubLogoAway.setImageUrl(awayClubLogoUrl)
    }

    internal fun navigateToPerson(personId: String) {
        // The person id is sent under the "PERSON_ID" key, which the destination has to read under
        // the same key.
        val bundle = bundleOf("PERSON_ID" to personId)
        findNavController().safeNavigate(com.ixlalia.R.id.action_match_to_person, bundle)
    }

    companion object {
        /**
         * Passed to the error reporter when resolving tactical-lineup error messages.
         */
        private const val TAG: String = "LineupFragment"
    }

    /**
     * Ignores the tracking manager it is given and lets the view model track the screen view for
     * the hosting activity.
     */
    override fun trackScreen(trackingManager: DFLTrackingManager) =
            lineupViewModel.trackScreenView(requireActivity())
}

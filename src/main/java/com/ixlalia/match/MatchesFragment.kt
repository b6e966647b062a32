/*
 * Shows football matches in one of two RecyclerViews, all matches or the user's own matches, and
 * switches between them from the view model's filter state. It also keeps a floating button that
 * jumps to the current matchday. onCreateView may switch the shared main model to the competition
 * given in the navigation arguments, and onDestroyView switches it back. onViewCreated builds both
 * lists and their listeners, then onResume subscribes to the view state, which fills the active
 * adapter, scrolls to a default position until the user has scrolled, and recomputes the scroll
 * buttons. Button visibility and the scrolled-once flags are kept in the view model so they can be
 * restored later.
 */
package com.ixlalia.match

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.AppLogger
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.databinding.FragmentMatchesBinding
import com.ixlalia.dialog.PermissionsBottomSheetFragment
import com.ixlalia.home.HomeMarginDecoration
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.util.safeNavigate
import com.ixlalia.viewcomponents.BroadcasterDialogWrapper
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the click listener for both the match cells and the broadcaster dialog, so both adapters
 * and the dialog call back into this fragment.
 */
class MatchesFragment :
    DFLFragment(),
    MatchItemClickListener,
    BroadcasterItemClickListener {

    /**
     * Selects which list's scrolled-once flag scrollToPosition sets; the scroll itself always goes
     * to the active layout manager.
     */
    enum class ListName {
        MY_MATCHES,
        ALL_MATCHES
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; requiredBinding throws on any access
     * outside that window.
     */
    private var binding: FragmentMatchesBinding? = null
    private val permissionsHelper: PermissionsHelper by inject()
    private val navArgs by navArgs<MatchesFragmentArgs>()
    /**
     * The view model is built with the parameters from createParameters: main model, clubId
     * argument and fragment type.
     */
    private val viewModel: MatchesViewModel by viewModel { createParameters(this) }

    /**
     * Assigned in onViewCreated and read by activeAdapter and onDestroyView, so any earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var allMatchesAdapter: MatchesAdapter
    private lateinit var myMatchesAdapter: MatchesAdapter
    private      var broadcasterDialog: BroadcasterDialogWrapper? = null
    /**
     * Non-null only when onCreateView switched competitions; onDestroyView uses it to switch back.
     */
    private var previousCompetition: DFLApplication.Companion.Competitions? = null

    private val args                    get() = navArgs
    private val requiredBinding         get() = requireNotNull(binding)
    /**
     * Evaluated on every access, so after the filter toggles, the same call returns the other
     * list's adapter.
     */
    private val activeAdapter           get() = if (viewModel.showMyMatches()) myMatchesAdapter else allMatchesAdapter
    /**
     * The casts rely on onViewCreated having installed a LinearLayoutManager on both lists.
     */
    private val activeLayoutManager     get() = if (viewModel.showMyMatches()) requiredBinding.rvMyMatches.layoutManager as LinearLayoutManager else requiredBinding.rvAllMatches.layoutManager as LinearLayoutManager
    private val permissionsHelperHelper get() = permissionsHelper
    /**
     * Used for screen tracking and for broadcaster clicks, and follows the current filter at call
     * time.
     */
    private val trackingScreenName      get() = if (viewModel.showMyMatches()) "MyMatches" else "Matches"

    /**
     * Resolved when the fragment is constructed; if the application has no push manager,
     * construction fails with IllegalArgumentException.
     */
    private val pushManager = DFLApplication.getInstance().pushManager
        ?: throw java.lang.IllegalArgumentException("Did not expect PushManager to be null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchesBinding.inflate(inflater)

        // Switches only when a competitionId argument exists and differs from the current one. Any
        // id other than the BUNDESLIGA one maps to BUNDESLIGA2.
        if (args.competitionId != null && args.competitionId != mainModel.currentCompetition.dflCompetitionId) {
            previousCompetition = mainModel.currentCompetition
            mainModel.switchCompetition(
                    if (args.competitionId == DFLApplication.Companion.Competitions.BUNDESLIGA.dflCompetitionId)
                        DFLApplication.Companion.Competitions.BUNDESLIGA
                    else DFLApplication.Companion.Competitions.BUNDESLIGA2
                )
        }

        return embedLayout(requiredBinding, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpWithViewStateProvider(viewModel)
        // Modal presentation keeps the horizontal margins and sets top 48 and bottom 60;
        // setMargins treats these values as pixels.
        if (type == DFLFragment.FragmentType.MODAL) {
            requiredBinding.matchesContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                val left = leftMargin
                val top = 48
                val right = rightMargin
                val bottom = 60
                setMargins(
                    left,
                    top,
                    right,
                    bottom,
                )
            }
            // With the filter button hidden, the matchday button's start and top margins are
            // cleared, its end margin is kept, and its bottom margin is set to 66dp converted to
            // pixels.
            if (!viewModel.myMatchesButtonVisible) {
                requiredBinding.bCurrentMatchday.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    val start = 0
                    val top = 0
                    val end = marginEnd
                    val bottom = requireContext().convertDpToPixel(66f).toInt()
                    setMargins(start, top, end, bottom)
                }
            }
        }

        // Starts from whatever view state is already present, or an empty list; the observer
        // registered in onResume supplies later data.
        requiredBinding.rvAllMatches.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            val context = this@MatchesFragment.requireContext()
            val mainModel = mainModel
            val matches = viewModel.observableViewState.value?.allMatches ?: listOf()
            val pushManager = pushManager
            val permissionsHelper = permissionsHelperHelper
            // Throws if the application has no tracking manager, which aborts view creation.
            val trackingManager = DFLApplication.getInstance().trackingManager
                ?: throw java.lang.IllegalArgumentException("Did not expect TrackingManager to be null")
            val adapter = MatchesAdapter(
                context,
                this@MatchesFragment,
                mainModel,
                matches,
                pushManager,
                permissionsHelper,
                trackingManager
            )
            this.adapter = adapter
            addItemDecoration(HomeMarginDecoration(this.context))
        }
        // Read back from the view so the lateinit field points at the instance that is actually
        // attached.
        allMatchesAdapter = requiredBinding.rvAllMatches.adapter as MatchesAdapter
        requiredBinding.rvMyMatches.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            // Built the same way as the all-matches adapter, but from the view state's myMatches.
            this.adapter = MatchesAdapter(
                requireContext(),
                this@MatchesFragment,
                mainModel,
                viewModel.observableViewState.value?.myMatches ?: listOf(),
                DFLApplication.getInstance().pushManager
                    ?: throw java.lang.IllegalArgumentException("Did not expect PushManager to be null"),
                permissionsHelperHelper,
                DFLApplication.getInstance().trackingManager
                    ?: throw java.lang.IllegalArgumentException("Did not expect TrackingManager to be null")
            )
            addItemDecoration(HomeMarginDecoration(context))
        }
        myMatchesAdapter = requiredBinding.rvMyMatches.adapter as MatchesAdapter

        // Both lists get a SwipeCallback with the MATCH_ROW cell type's ordinal; this fragment
        // keeps no reference to either instance.
        SwipeCallback(requiredBinding.rvAllMatches, MatchesAdapter.MatchCellType.MATCH_ROW.ordinal)
        SwipeCallback(requiredBinding.rvMyMatches, MatchesAdapter.MatchCellType.MATCH_ROW.ordinal)

        // Only the view model is toggled here; the visible list changes when the observer reacts.
        // Switching to my matches without notifications enabled also opens the permission sheet.
        requiredBinding.bFilterMatches.setOnClickListener {
            viewModel.toggleFilteredMatches()
            if (viewModel.showMyMatches() && !permissionsHelperHelper.hasNotificationsEnabled()) {
                onEnableNotifactionsFailed()
            }
        }

        // Any scroll state change marks this list as scrolled, which stops the observer from
        // forcing the default position again.
        requiredBinding.rvAllMatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewModel.allMatchesScrolledOnce = true
                handleScrollStateChanged(recyclerView, newState)
            }
        })

        requiredBinding.rvMyMatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewModel.myMatchesScrolledOnce = true
                handleScrollStateChanged(recyclerView, newState)
            }
        })

        // An explicit jump marks the list as scrolled (manually = true) and hides the button until
        // the next idle check.
        requiredBinding.bCurrentMatchday.setOnClickListener {
            scrollToCurrentMatchday()
            hideScrollButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the up or down button from the view-model flags before the first state emission
        // arrives.
        updateScrollButtons()
        // The observer is tied to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed.
        viewModel.observableViewState.observe(viewLifecycleOwner, ObserverAdapter { viewState ->
            showMatchList(viewState.showMyMatches)
            // My matches are shown only when the list is non-empty and notifications are enabled.
            // Otherwise the adapter gets an empty list and the empty state is shown.
            if (viewState.showMyMatches) {
                requiredBinding.bFilterMatches.setIconResource(com.ixlalia.ui.R.drawable.notification_eye_off)
                var matches: List<MatchCell> = mutableListOf()
                if (viewState.myMatches.isNotEmpty() && permissionsHelper.hasNotificationsEnabled()) {
                    requiredBinding.iEmptyState.root.visibility = View.GONE
                    matches = viewState.myMatches
                } else {
                    requiredBinding.iEmptyState.root.visibility = View.VISIBLE
                }
                activeAdapter.updateMatches(matches)
                // Default scrolling repeats on every emission until the user scrolls this list or
                // taps the matchday button.
                if (!viewModel.myMatchesScrolledOnce) this@MatchesFragment.scrollMyMatchesToDefault()
            } else {
                // all matches
                requiredBinding.iEmptyState.root.visibility = View.GONE
                requiredBinding.bFilterMatches.setIconResource(com.ixlalia.ui.R.drawable.notification_eye_on)
                activeAdapter.updateMatches(viewState.allMatches)
                if (!viewModel.allMatchesScrolledOnce) this@MatchesFragment.scrollAllMatchesToDefault()
            }

            // Runs after the adapter update so the indices it reads match the cells just pushed.
            updateScrollButtonsForPosition()
            requiredBinding.bFilterMatches.visibility = if (viewModel.myMatchesButtonVisible) View.VISIBLE else View.GONE
        })
    }

    /**
     * The binding is still needed to clear the scroll listeners, so it is nulled only after that
     * step.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        allMatchesAdapter.cancel()
        myMatchesAdapter.cancel()
        requiredBinding.rvAllMatches.clearOnScrollListeners()
        requiredBinding.rvMyMatches.clearOnScrollListeners()
        binding = null

        // Returns the shared main model to the competition that was active before this screen
        // switched it.
        previousCompetition?.let {
            mainModel.switchCompetition(it)
        }
    }

    /**
     * Reselecting the tab resets the visible list to its default position, even if the user has
     * scrolled.
     */
    override fun onBottomNavItemReselected() {
        if (viewModel.showMyMatches()) scrollMyMatchesToDefault() else scrollAllMatchesToDefault()
    }

    /**
     * When both flags are set, the up button wins.
     */
    private fun updateScrollButtons() {
        if (viewModel.scrollUpButtonVisible) {
            // show the up button again, after rotation
            showScrollUpButton()
        } else if (viewModel.scrollDownButtonVisible) {
            // show the down button again, after rotation
            showScrollDownButton()
        }
    }

    /**
     * Priority: the current matchday's header, then the first MatchRow in state BEFORE, then the
     * end of the list. The header lookup uses the active adapter, while nextMatch is an index into
     * the view state's myMatches.
     */
    private fun scrollMyMatchesToDefault() {
        val currentMatchdayId = mainModel.currentMatchdayId[mainModel.currentCompetition]
            ?: ""
        val currentMatchdayPosition = findMatchdayPosition(currentMatchdayId)

        val nextMatch = viewModel.observableViewState.value?.myMatches?.indexOfFirst {
            it is MatchCell.MatchRow && it.match.state == MatchState.BEFORE
        } ?: -1

        when {
            currentMatchdayPosition != -1 -> scrollToPosition(
                currentMatchdayPosition,
                ListName.MY_MATCHES
            )

            // The fallback passes itemCount, and scrollToPosition subtracts one; with 20 items, it
            // scrolls to position 19, the last cell.
            nextMatch != -1 -> scrollToPosition(nextMatch, ListName.MY_MATCHES)

            else -> {
                // scroll to the very bottom
                scrollToPosition(myMatchesAdapter.itemCount, ListName.MY_MATCHES)
            }
        }
    }

    /**
     * Priority: the matchToScrollTo argument, then the matchDayId argument, then the main model's
     * current matchday. A miss scrolls to the top and logs a warning.
     */
    private fun scrollAllMatchesToDefault() {
        // try to scroll to currently selected position
        val matchId = args.matchToScrollTo
        var matchdayId = args.matchDayId

        if (matchdayId == null) {
            matchdayId = mainModel.currentMatchdayId[mainModel.currentCompetition]
                ?: ""
        }

        val scrollPosition = if (matchId != null) {
            // Matches the first MatchRow whose dflMatchId is contained in the reference string,
            // not one that equals it.
            findMatchPosition(matchId)
        } else {
            findMatchdayPosition(matchdayId)
        }

        if (scrollPosition != -1) {
            scrollToPosition(scrollPosition, ListName.ALL_MATCHES)
        } else {
            // scroll to top
            scrollToPosition(0, ListName.ALL_MATCHES)
            AppLogger.w("AllMatchesFragment", "could not determine scroll position, scrolling to top instead")
        }
    }

    /**
     * Used by the button, so it passes manually = true and targets whichever list is currently
     * shown.
     */
    private fun scrollToCurrentMatchday() {
        val currentMatchdayId = mainModel.currentMatchdayId[mainModel.currentCompetition]
            ?: ""
        val scrollPosition = findMatchdayPosition(currentMatchdayId)
        val list = if (viewModel.showMyMatches()) ListName.MY_MATCHES else ListName.ALL_MATCHES
        if (scrollPosition != -1) {
            scrollToPosition(scrollPosition, list, true)
        } else {
            // scroll to top
            scrollToPosition(0, list, true)
            AppLogger.w("MatchesFragment", "could not determine scroll position, scrolling to top instead")
        }
    }

    /**
     * Positions above 0 are shifted up by one so the cell before the target stays visible at the
     * top. For example, 5 scrolls item 4 to the top, and 0 stays 0.
     */
    private fun scrollToPosition(scrollPosition: Int, list: ListName, manually: Boolean = false) {
        if (manually) when (list) {
            ListName.ALL_MATCHES -> viewModel.allMatchesScrolledOnce = true
            ListName.MY_MATCHES -> viewModel.myMatchesScrolledOnce = true
        }
        val layoutManager = activeLayoutManager

        if (scrollPosition != 0) {
            layoutManager.scrollToPositionWithOffset(scrollPosition - 1, 0)
        } else {
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
        }
    }

    /**
     * Finds the current matchday's header, the first MatchDayHeader whose number and id match the
     * main model. It also finds the last kickoff header or row of that matchday, then compares
     * both with the visible range.
     */
    private fun updateScrollButtonsForPosition() {
        val activeAdapter = activeAdapter
        val matches = activeAdapter.matches

        val visibleMatchdayNumber = mainModel.currentMatchdayNumber[mainModel.currentCompetition]
        val visibleMatchdayId = mainModel.currentMatchdayId[mainModel.currentCompetition]

        val currentMatchdayIndex = matches.indexOfFirst {
            if (it !is MatchCell.MatchDayHeader) return@indexOfFirst false
            it.match.matchday == visibleMatchdayNumber && it.match.matchdayId == visibleMatchdayId
        }

        val nextMatchIndex = matches.indexOfLast { matchCell ->
            val mayBeMatch: Match? = when (matchCell) {
                is MatchCell.MatchesKickoffHeader -> matchCell.match
                is MatchCell.MatchRow -> matchCell.match
                else -> null
            }
            (mayBeMatch?.matchday == visibleMatchdayNumber) && (mayBeMatch?.matchdayId == visibleMatchdayId)
        }

        val layoutManager = activeLayoutManager
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()

        // If any index is -1 (not found, or no visible items), both buttons are hidden.
        if (currentMatchdayIndex != -1 && nextMatchIndex != -1 && firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
            // Example with visible cells 10 to 18: header 3 and last match 8 gives the up button;
            // header 18 and last match 25 gives the down button; header 12 hides both.
            if (currentMatchdayIndex < firstVisibleItemPosition && nextMatchIndex < firstVisibleItemPosition) {
                // matchday is above visible area -> up button
                showScrollUpButton()
            } else if (currentMatchdayIndex >= firstVisibleItemPosition &&
                currentMatchdayIndex >= lastVisibleItemPosition &&
                nextMatchIndex >= firstVisibleItemPosition &&
                nextMatchIndex >= lastVisibleItemPosition
            ) {
                // matchday is below visible area -> down button
                showScrollDownButton()
            } else {
                hideScrollButtons()
            }
        } else {
            hideScrollButtons()
        }
    }

    /**
     * Each show and hide method writes both flags, so exactly one state is remembered for
     * updateScrollButtons.
     */
    private fun showScrollUpButton() {
        viewModel.scrollDownButtonVisible = false
        viewModel.scrollUpButtonVisible = true
        requiredBinding.bCurrentMatchday.run {
            visibility = View.VISIBLE
            setBackgroundResource(com.ixlalia.ui.R.drawable.ic_attr_color_current_matchday_up)
        }
    }

    private fun showScrollDownButton() {
        viewModel.scrollDownButtonVisible = true
        viewModel.scrollUpButtonVisible = false
        requiredBinding.bCurrentMatchday.run {
            visibility = View.VISIBLE
            setBackgroundResource(com.ixlalia.ui.R.drawable.ic_attr_color_current_matchday_down)
        }
    }

    private fun hideScrollButtons() {
        viewModel.scrollUpButtonVisible = false
        viewModel.scrollDownButtonVisible = false
        requiredBinding.bCurrentMatchday.visibility = View.GONE
    }

    private fun handleScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // Ignores dragging and settling; positions are checked only once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // check the positions of the date button and the last match
            updateScrollButtonsForPosition()
            // Skipped when all content fits, since then neither direction can scroll. Otherwise
            // "cannot scroll down" counts as being at the bottom.
            if (canScrollList(recyclerView))
                updateScrollButtonVisibility(atPageBottom = !recyclerView.canScrollVertically(1))
        }
    }

    /**
     * Negative direction checks upward scrolling, positive checks downward.
     */
    private fun canScrollList(recyclerView: RecyclerView) =
        recyclerView.canScrollVertically(-1) ||
                recyclerView.canScrollVertically(1)

    /**
     * Exactly one of the two lists is visible at any time.
     */
    private fun showMatchList(showMyMatches: Boolean) {
        requiredBinding.rvAllMatches.visibility = if (showMyMatches) View.GONE else View.VISIBLE
        requiredBinding.rvMyMatches.visibility = if (showMyMatches) View.VISIBLE else View.GONE
    }

    /**
     * The filter button is left alone while the empty state is showing. Otherwise it hides at the
     * bottom of the list or when the view model disables it.
     */
    private fun updateScrollButtonVisibility(atPageBottom: Boolean) {
        val oldVisibility = requiredBinding.iEmptyState.root.visibility
        if (oldVisibility != View.VISIBLE) {
            requiredBinding.bFilterMatches.visibility =
                if (!atPageBottom && viewModel.myMatchesButtonVisible) View.VISIBLE else View.GONE
        }

        // Not being at the bottom shows the matchday button only if the view model reports it
        // visible; otherwise it keeps its current visibility.
        if (atPageBottom) {
            // at the bottom of the list, hide the matchday button
            requiredBinding.bCurrentMatchday.visibility = View.GONE
        } else if (viewModel.isScrollButtonVisible) {
            // we can scroll to the current matchday. therefore show the button
            requiredBinding.bCurrentMatchday.visibility = View.VISIBLE
        }
    }

    /**
     * Passed positionally to the view model factory as main model, clubId argument and fragment
     * type.
     */
    private fun createParameters(fragment: MatchesFragment) = parametersOf(
        fragment.mainModel,
        fragment.args.clubId,
        fragment.type
    )

    /**
     * Returns the position of a given matchday.
     */
    private fun findMatchdayPosition(matchdayId: String) =
        activeAdapter.matches.indexOfFirst { cell ->
            if (cell !is MatchCell.MatchDayHeader) false
            else cell.match.matchdayId == matchdayId
        }

    /**
     * Returns the position of a given match.
     */
    private fun findMatchPosition(matchReference: String) =
        activeAdapter.matches.indexOfFirst { cell ->
            if (cell !is MatchCell.MatchRow) false
            else matchReference.contains(cell.match.dflMatchId)
        }

    /**
     * The bundle carries the match, matchday, season and competition ids. Any exception during
     * navigation is logged and swallowed, so a failed click leaves the user on this screen.
     */
    override fun onMatchItemClick(match: Match) {
        try {
            val navArgs = bundleOf(
                "STARTED_FROM" to "Matches",
                "matchId" to match.dflMatchId,
                "matchDayId" to match.dflMatchdayId,
                "seasonId" to match.dflSeasonId,
                "competitionId" to match.dflCompetitionId,
            )
            findNavController().safeNavigate(
                com.ixlalia.R.id.action_global_matchCenter,
                navArgs,
            )
        } catch (e: Exception) {
            AppLogger.w(
                "MatchesFragment",
                "could not navigate to match $match via action_all_matches_to_match: ${e.localizedMessage}",
            )
        }
    }

    /**
     * The dialog is stored so later broadcaster item clicks can pass it along; each click replaces
     * the previous reference.
     */
    override fun onBroadcastersClick(match: Match, broadcasters: List<Broadcaster>) {
        val dialog = BroadcasterDialogWrapper(layoutInflater, this)
        dialog.setData(match, broadcasters)
        dialog.show()
        broadcasterDialog = dialog
    }

    override fun onBroadcasterItemClick(
        broadcaster: Broadcaster,
        plannedKickOffInfoDate: Date?,
        index: Int
    ) {
        // Delegates to the inherited overload and adds the current screen name and the stored
        // dialog, which is null if no dialog was opened.
        onBroadcasterItemClick(
            broadcaster,
            plannedKickOffInfoDate,
            trackingScreenName,
            broadcasterDialog
        )
    }

    override fun onTicketItemClick(ticketLink: String) {
        // Hands the parsed link to whichever activity handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ticketLink)))
    }

    override fun onEnableNotifactionsFailed() {
        // Shown on the parent fragment manager with no tag, so repeated failures can stack sheets.
        PermissionsBottomSheetFragment(PermissionsBottomSheetFragment.PermissionRequest.NOTIFICATIONS)
            .show(parentFragmentManager, null)
    }

    /**
     * The screen name is stored in the main model before tracking, and both tracking calls use
     * that same value.
     */
    override fun trackScreen(trackingManager: DFLTrackingManager) {
        val currentScreenName = trackingScreenName
        mainModel.currentTrackingScreenName = currentScreenName
        trackingManager.trackScreenView(currentScreenName)
        trackingManager.logLorroviaScreenTrackingEvent(currentScreenName, requireContext())
    }

    companion object
}

/*
 * Shows one match in a tabbed screen, using four ids that the fragment arguments must supply.
 * Those ids build a MatchViewModel, which is then passed, with mainModel, into the
 * MatchCenterViewModel that drives the screen. onViewCreated installs the pager and event list on
 * the root view, then forwards each LiveData stream of MatchCenterViewModel to an update method on
 * that view. It also wires the club, broadcaster and notification-bell callbacks. The shared
 * matchIdHolder gets the id in onViewCreated and is blanked in onPause.
 */
package com.ixlalia.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlalia.AppLogger
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.MatchIdHolder
import com.ixlalia.databinding.FragmentMatchCenterBinding
import com.ixlalia.dialog.PermissionsBottomSheetFragment
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.match.Match
import com.ixlalia.model.match.MatchState
import com.ixlalia.persistence.Persistence
import com.ixlalia.util.safeNavigate
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MatchCenterFragment : DFLFragment(), BroadcasterItemClickListener {

    private val persistence by inject<Persistence>()
    /**
     * Built lazily on first access, passing match, matchday, season and competition id in that
     * order; if any of the four argument strings is absent, requireNotNull throws
     * IllegalArgumentException.
     */
    private val matchViewModel: MatchViewModel by viewModel {
        val args = requireArguments()
        parametersOf(
            requireNotNull(args.getString(MATCH_ID_KEY)),
            requireNotNull(args.getString(DFL_MATCHDAY_ID_KEY)),
            requireNotNull(args.getString(MATCH_SEASON_ID_KEY)),
            requireNotNull(args.getString(MATCH_COMPETITION_ID_KEY)),
        )
    }
    /**
     * Touching this also creates matchViewModel, because it is one of the factory parameters.
     */
    private val matchCenterViewModel: MatchCenterViewModel by viewModel { parametersOf(matchViewModel, mainModel) }

    private lateinit var matchEventsAdapter: MatchEventAdapter

    /** VALUES **/
    private var _binding: FragmentMatchCenterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws.
     */
    private val binding get() = requireNotNull(_binding)


    /**
     * Filled at view creation from the arguments; a missing entry becomes the text "null", since
     * toString is called on a nullable String.
     */
    private var startedFrom = ""
    private val matchIdHolder: MatchIdHolder by inject()

    // Tracking manager provided by the application
    private val trackingManager: DFLTrackingManager by lazy { requireNotNull(DFLApplication.getInstance().trackingManager) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMatchCenterBinding.inflate(inflater)
        return embedLayout(binding, inflater, container)
    }

    /**
     * The root view's pager state is reset before _binding is cleared, because the binding getter
     * throws once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.root.resetTabLayoutMediator()
        binding.root.resetViewPagerAdapter()
        _binding = null
    }


    override fun onPause() {
        super.onPause()
        // Blanked on every pause, so the holder carries this match's id only from view creation
        // until the next pause.
        matchIdHolder.matchId = ""
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.logLorroviaScreenTrackingEvent(SCREEN_NAME, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set before the tab mediator, and onDestroyView resets them in the
        // opposite order.
        binding.root.setViewPagerAdapter(MatchCenterPagerAdapter(this, arguments))
        binding.root.setTabLayoutMediator()



        /** ADAPTER **/
        matchEventsAdapter = MatchEventAdapter()

        /** CONFIG **/
        binding.root.setupMatchEvents(LinearLayoutManager(context), matchEventsAdapter)
        setUpWithViewStateProvider(matchViewModel)
        startedFrom = arguments?.getString(STARTED_FROM).toString()
        /** ARGUMENTS **/
        val matchId = requireNotNull(arguments?.getString(MATCH_ID_KEY))
        val matchDayId = requireNotNull(arguments?.getString(DFL_MATCHDAY_ID_KEY))
        val seasonId = requireNotNull(arguments?.getString(MATCH_SEASON_ID_KEY))
        val competitionId = requireNotNull(arguments?.getString(MATCH_COMPETITION_ID_KEY))
        // May be null; it is handed unchanged to setCurrentPagerItem at the end of this method.
        val selectedPage = arguments?.getString("screenTarget")


        AppLogger.i(
            "MatchCenterFragment",
            "Showing match with id $matchId on matchday $matchDayId in season $seasonId in competition $competitionId"
        )

        arguments?.let {

            // The flag lives on the view model, which outlives the view. If the view is recreated
            // and a push-launched screen runs this method again, the impression is still sent only
            // once.
            if (it.getBoolean("STARTED FROM PUSH")) {
                if (!matchCenterViewModel.pushTrackingEventsSent) {
                    matchCenterViewModel.pushTrackingEventsSent = true
                    val trackingType = arguments?.getString("trackingType")
                    trackingManager.trackPushNotificationImpression(trackingType)
                }
            }
        }

        /** MATCH ID **/
        matchIdHolder.matchId = matchId

        /** MVI **/
        matchCenterViewModel.state.observe(viewLifecycleOwner) { matchCenterState ->
            binding.root.updateInternalMatchState(matchCenterState)
            // Runs on every state emission, so the review check is evaluated again each time the
            // match data changes.
            requestReviewIfNeeded(matchCenterState.match)
        }
        matchCenterViewModel.matchEventCells.observe(viewLifecycleOwner) { matchEvents ->
            matchEventsAdapter.submitList(matchEvents)
        }
        matchCenterViewModel.kickOffInfoState.observe(viewLifecycleOwner) { kickOffInfoState ->
            binding.root.updateKickOffInformation(kickOffInfoState)
        }
        // Both kickOffInfoState and countDown feed the same view method, so whichever emits last
        // is the one shown.
        matchCenterViewModel.countDown.observe(viewLifecycleOwner) { kickOffInfoState ->
            binding.root.updateKickOffInformation(kickOffInfoState)
        }
        matchCenterViewModel.playTime.observe(viewLifecycleOwner) { pair ->
            binding.root.updatePlaytimeIndicator(pair)
        }
        matchCenterViewModel.matchTotalScore.observe(viewLifecycleOwner) { totalScore ->
            binding.root.updateScore(totalScore)
        }
        matchCenterViewModel.subscribed.observe(viewLifecycleOwner) { selected ->
            binding.root.toggleNotificationBell(selected)
        }


        /** VIEW LISTENER **/
        val root = binding.root
        // Broadcaster taps come back through onBroadcasterItemClick on this fragment.
        root.onBroadcasterClick = this
        root.onClubLogoClick = { clubId, threeLetterCode, nameShort ->
            navigateToClub(clubId, threeLetterCode, nameShort)
        }
        // The bell's new selection is tracked first and then read again to choose between
        // subscribing and unsubscribing. Both paths do nothing while the match value is still
        // null.
        root.onNotificationBellClick = {
            trackSubscription(root.isNotificationBellSelected())
            val pushManager = DFLApplication.getInstance().pushManager
            if (root.isNotificationBellSelected()) {
                // Subscribe to match
                matchCenterViewModel.match.value?.dflMatchId?.let { matchId ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The `!= true` check counts both a false result and a null pushManager as
                        // a failure, and the warning is logged on the main thread.
                        if (pushManager?.setMatchSubscription(matchId, true) != true) {
                            withContext(Dispatchers.Main) {
                                AppLogger.w("MatchCenterFragment", "Subscribe failed")
                            }
                        }
                    }
                }
            } else {
                // Unsubscribe to match
                matchCenterViewModel.match.value?.dflMatchId?.let { matchId ->
                    lifecycleScope.launch(Dispatchers.IO, block = UnsubscribeAction(pushManager, matchId))
                }
            }
        }
        // Opens the notifications permission sheet when the view reports that the bell click could
        // not be handled.
        root.onNotificationClickFailed = {
            PermissionsBottomSheetFragment(
                PermissionsBottomSheetFragment.PermissionRequest.NOTIFICATIONS
            ).show(parentFragmentManager, null)
        }

        root.setCurrentPagerItem(selectedPage)

    }

    override fun onBroadcasterItemClick(
        broadcaster: Broadcaster,
        plannedKickOffInfoDate: Date?,
        index: Int,
    ) {
        // Delegates to the three-argument overload, tagging the click with this screen's name.
        onBroadcasterItemClick(broadcaster, plannedKickOffInfoDate, SCREEN_NAME)
    }

    /** VIEW-LISTENER **/
    private fun navigateToClub(
        dflId: String,
        threeLetterCode: String,
        clubName: String,
    ) {
        // Goes to the club screen through the app-wide navigation action, using the id, code and
        // short name that the logo callback supplies.
        findNavController().safeNavigate(
            MainNavGraphDirections.actionGlobalClub(dflId, threeLetterCode, clubName)
        )
    }

    // Asks for a Play Store review when opened from a push and a followed club won the finished match
    private fun requestReviewIfNeeded(match: Match) {
        arguments?.let {
            if (it.getBoolean("STARTED FROM PUSH")) {
                // Reading the injected property here resolves it from Koin on first use.
                val persistence = persistence
                val followedClubsIds = persistence.getFavAndFollowedClubsDFLIds()
                // A missing live score counts as 0. For example, home 2 against away 1 gives
                // isHomeBetter. If the home club is followed and the state is FINAL, a review is
                // requested. A draw never qualifies.
                val homeScore = match.score?.home?.live ?: 0
                val awayScore = match.score?.away?.live ?: 0
                val isHomeBetter = homeScore > awayScore
                val isAwayBetter = awayScore > homeScore
                val favoredHomeClub = followedClubsIds.contains(match.teams.home.dflDatalibraryClubId)
                val favoredAwayClub = followedClubsIds.contains(match.teams.away.dflDatalibraryClubId)
                if (match.state == MatchState.FINAL && (isHomeBetter && favoredHomeClub || isAwayBetter && favoredAwayClub)) {
                    matchCenterViewModel.requestPlayStoreReview(requireActivity(), SCREEN_NAME)
                }
            }
        }
    }


    /** TRACKING **/
    private fun trackSubscription(subscribe: Boolean) {
        // Nothing is tracked until the match has loaded, because matchInformation is null before
        // then.
        matchCenterViewModel.match.value?.let { matchInformation ->
            DFLApplication.getInstance().trackingManager?.trackMatchSubscription(
                subscribe,
                matchInformation.dflMatchId,
                matchInformation.teams.home.threeLetterCode,
                matchInformation.teams.away.threeLetterCode,
                MatchCenterFragment.SCREEN_NAME
            )
        }
    }

    /**
     * The argument keys here must match the ones the navigation sources put into the bundle;
     * "screenTarget" and the push keys are read as literals instead.
     */
    companion object {

        /** KEYS **/
        const val MATCH_ID_KEY = "matchId"
        const val DFL_MATCHDAY_ID_KEY = "matchDayId"
        const val MATCH_SEASON_ID_KEY = "seasonId"
        const val MATCH_COMPETITION_ID_KEY = "competitionId"
        const val STARTED_FROM = "STARTED_FROM"

        /** Tracking Events **/
        const val SCREEN_NAME = "MatchCenter"
    }
}

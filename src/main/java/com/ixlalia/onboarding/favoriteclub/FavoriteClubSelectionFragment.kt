/*
 * Shows a four-column grid of clubs where the user picks at most one favorite, both during
 * onboarding and outside it; the texts and the next step depend on which case applies. The view
 * model's view state builds the adapter. A tap toggles the selection, commits it and starts or
 * resets a selection timer kept in the view model. When that timer reports expiry while a club is
 * selected, or when skip fires, the fragment moves on. In onboarding it goes to the followed-clubs
 * screen; otherwise it may first ask for notification permission, and the permission result moves
 * on again.
 */
package com.ixlalia.onboarding.favoriteclub

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalia.AppLogger
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EventCategory
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.PushNotificationType
import com.ixlalia.SkipButtonClickListener
import com.ixlalia.State
import com.ixlalia.UserPropertiesStatus
import com.ixlalia.databinding.FragmentClubSelectionBinding
import com.ixlalia.onboarding.ClubSpacingItemDecoration
import com.ixlalia.onboarding.favoriteclub.FavoriteClubSelectionAdapter.ClubItemClickListener
import com.ixlalia.onboarding.favoriteclub.FavoriteClubSelectionAdapter.FavoriteClubCell
import com.ixlalia.persistence.Persistence
import com.ixlalia.ui.WindowMode
import com.ixlalia.util.safeNavigate
import com.ixlalia.util.slideInFadeOut
import com.ixlalia.viewcomponents.CompetitionSwitch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@StabilityInferred(parameters = 0)
class FavoriteClubSelectionFragment : DFLFragment(), ClubItemClickListener, SkipButtonClickListener {

    /**
     * Replaced with a new adapter on each view state that is not an empty content list. The click,
     * skip and competition handlers read it, so they rely on such a state having arrived first.
     */
    lateinit var adapter: FavoriteClubSelectionAdapter

    private var _binding: FragmentClubSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; outside that span requireNotNull throws.
     */
    private val binding
        get() = requireNotNull(_binding)

    private val viewModel: FavoriteClubSelectionViewModel by viewModel()
    private val persistence by inject<Persistence>()
    private lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>

    /**
     * The tracking manager may be null, so every use goes through a safe call.
     */
    private val trackingManager by lazy { DFLApplication.instance.trackingManager }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        // Runs before the observers are attached, so any clearing and commit for onboarding happen
        // before the first view state is handled.
        commitOnboardingSelection()
        setUpWithViewStateProvider(viewModel)
        observeSkipForNow()
        observeViewState()
        setUpTitle()
        setUpSubline()
        setUpLegalNote()
        setUpRecyclerView()
        setUpLoginButton()
        observeSelectionTimer()
        setUpBackPress()
        // The switch starts on the stored competition, and taps are routed to
        // onCompetitionSwitched with the switch itself.
        binding.cvCompetitionSwitch.apply {
            onSwitchClick = { onCompetitionSwitched(this) }
            selectedCompetition = persistence.getCurrentCompetition()
        }
    }

    private fun setUpBackPress() = onBackPress {
        // Tracks the back step only in onboarding; the navigation below runs in both cases.
        if (mainModel.isInOnboarding()) trackingManager?.trackOnboardingNavigateBack(
            "Sign Up Favorite Club Selection"
        )
        // Nothing to go back to: close the activity
        if (findNavController().previousBackStackEntry == null) {
            requireActivity().finish()
        } else {
            findNavController().navigateUp()
        }
    }

    private fun setUpLoginButton() {
        binding.tvClubSelectionLogin.apply {
            isVisible = mainModel.isInOnboarding()
            setOnClickListener {
                trackingManager?.trackOnboardingLoginStart("Sign Up Favorite Club Selection")
                openLoginSelection()
            }
        }
    }

    private fun setUpRecyclerView() {
        // Four clubs per row; the decoration adds the configured pixel spacing between cells.
        val layoutManager = GridLayoutManager(activity, 4)
        binding.rvListOfClubs.layoutManager = layoutManager
        val spacingHorizontal =
            resources.getDimensionPixelSize(com.ixlalia.ui.R.dimen.clubSelectionSpacing)
        binding.rvListOfClubs.addItemDecoration(ClubSpacingItemDecoration(spacingHorizontal))
    }

    private fun setUpTitle() {
        binding.tvClubSelectionTitle.text = getString(
            if (mainModel.isInOnboarding()) com.ixlalia.ui.R.string.signUp_favoriteClubSelection_headline
            else com.ixlalia.ui.R.string.more_favoriteClubSelection_headline
        )
    }

    private fun setUpLegalNote() {
        binding.tvClubSelectionLegalNote.text =
            getString(com.ixlalia.ui.R.string.signUp_favoriteClubSelection_text)
        binding.iPrivacyFooter.apply {
            tvTermsOfService.setOnClickListener {
                trackingManager?.trackTermsOfService(
                    "Sign Up Favorite Club Selection",
                    EventCategory.ONBOARDING
                )
                navigateToTermsOfServices()
            }
            tvPrivacyPolicy.setOnClickListener {
                trackingManager?.trackPrivacyPolicy(
                    "Sign Up Favorite Club Selection",
                    EventCategory.ONBOARDING
                )
                navigateToPrivacyPolicy()
            }
        }
    }

    private fun setUpSubline() {
        binding.tvClubSelectionBody.text = getString(
            if (mainModel.isInOnboarding()) com.ixlalia.ui.R.string.signUp_favoriteClubSelection_subline
            else com.ixlalia.ui.R.string.more_favoriteClubSelection_body
        )
    }

    private fun commitOnboardingSelection() {
        // In onboarding, each view creation clears the selected cell and commits the selection
        // before anything is shown.
        if (mainModel.isInOnboarding()) (viewModel).apply {
            clearSelectedCell()
            commitFavoriteClubSelection()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerPermissionLauncher()
    }

    private fun registerPermissionLauncher() {
        // Registered from onAttach so the launcher exists before the fragment starts, as AndroidX
        // requires. Whether permission is granted or denied, the result is tracked as a user
        // property and the flow proceeds.
        notificationsPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                trackingManager?.trackPushNotificationActivate(
                    isGranted, "Sign Up Favorite Club Selection",
                    listOf(PushNotificationType.GENERAL)
                )
                trackingManager?.setUserPushNotificationStatus(
                    if (isGranted) UserPropertiesStatus.ENABLED
                    else UserPropertiesStatus.DISABLED
                )
                proceedAfterSelection()
            }
    }

    /**
     * The timer runs only while a club is selected; clearing the selection stops it.
     */
    private fun updateSelectionTimer() {
        if (viewModel.selectedClub == null) {
            viewModel.resetSelectionTimer()
        } else {
            viewModel.startSelectionTimer()
        }
    }

    /**
     * For example, a Content state with zero cells sets skipForNow, and its observer then
     * proceeds. A loading or error state, or content with cells, rebuilds the adapter from the
     * given cells.
     */
    private fun handleViewState(favoriteClubSelectionViewState: FavoriteClubSelectionViewState) {
        // No clubs to choose from: skip this step
        if (favoriteClubSelectionViewState.state == State.Content &&
            favoriteClubSelectionViewState.clubCells.isEmpty()
        ) {
            viewModel.skipForNow.value = true
        } else {
            adapter = FavoriteClubSelectionAdapter(
                favoriteClubSelectionViewState.clubCells,
                this@FavoriteClubSelectionFragment
            )
            binding.rvListOfClubs.adapter = adapter
        }
    }

    private fun observeViewState() {
        viewModel.observableViewState.observe(
            viewLifecycleOwner, ::handleViewState
        )
    }

    private fun observeSelectionTimer() {
        viewModel.observableSelectionTimer.observe(
            viewLifecycleOwner, ::onSelectionTimerExpired
        )
    }

    private fun onSelectionTimerExpired(hasExpired: Boolean) {
        // Ignored unless the timer expired and a club is still selected; resetting first keeps a
        // later emission from proceeding twice.
        if (hasExpired) viewModel.selectedClub?.also {
            viewModel.resetSelectionTimer()
            proceedAfterSelection()
        }
    }

    private fun observeSkipForNow() {
        viewModel.skipForNow.observe(
            viewLifecycleOwner, ::onSkipForNowChanged
        )
        // Routes the shared skip button of the main model to onSkipButtonClick on this fragment.
        mainModel.setOnSkipButtonClickListener(this)
    }

    /**
     * The emitted value is not checked: any value delivered to the observer proceeds.
     */
    private fun onSkipForNowChanged(skipped: Boolean) = proceedAfterSelection()

    override fun onClubItemClick(position: Int) {
        // Every tap first stops a running timer; updateSelectionTimer below restarts it only if a
        // club ends up selected.
        viewModel.resetSelectionTimer()
        // Assumes every cell is a FavoriteClubCell; a cell with no club is ignored.
        val clubItem = (adapter.clubCells[position] as FavoriteClubCell).club
        if (clubItem != null) {
            // Example: B is selected and A is tapped. B is unselected through the adapter, A
            // becomes selected and the timer starts. Tapping A again clears the selection, and the
            // timer stays reset.
            if (viewModel.selectedClub == clubItem) {
                AppLogger.i("ClubSelectionFragment", "unselected club ${clubItem.nameFull}")
                viewModel.selectedClub = null
                (adapter.clubCells[position] as FavoriteClubCell).selected = false
            } else {
                AppLogger.i("ClubSelectionFragment", "selected club ${clubItem.nameFull}")
                viewModel.selectedClub?.apply { adapter.unselectClub(this) }
                viewModel.selectedClub = clubItem
                (adapter.clubCells[position] as FavoriteClubCell).selected = true
            }
            viewModel.commitFavoriteClubSelection()
            // Only the tapped cell is refreshed here; the earlier club's cell is updated through
            // unselectClub.
            adapter.notifyItemChanged(position)
            updateSelectionTimer()
        }
    }

    private fun proceedAfterSelection() {
        // Clears the selected cell on every exit path, before navigating or asking for permission.
        viewModel.clearSelectedCell()
        if (mainModel.isInOnboarding()) {
            findNavController().safeNavigate(
                MainNavGraphDirections.globalActionToFollowedClubsSelectionFragment(WindowMode.CUSTOM_CLUB_SELECTION),
                navOptions { slideInFadeOut() }
            )
        } else {
            // The permission request happens only outside onboarding and only with a club chosen.
            // Its result callback calls this method again.
            if (viewModel.isPushPermissionRequestRequired() && viewModel.selectedClub != null) {
                viewModel.requestPushPermission(notificationsPermissionLauncher)
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClubSelectionBinding.inflate(inflater, container, false)
        // The inflated binding is wrapped by embedLayout, and the returned view is the fragment's
        // root.
        return embedLayout(binding, inflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSkipButtonClick() {
        // Skipping commits an empty selection, clears the selected flag of every cell and
        // refreshes the whole list before proceeding.
        viewModel.selectedClub = null
        viewModel.commitFavoriteClubSelection()
        // Reads the tracking manager from the application directly rather than through the lazy
        // field, with the same null-safe call.
        DFLApplication.instance.trackingManager?.trackOnboardingStepSkip("Sign Up Favorite Club Selection")
        adapter.clubCells.forEach {
            val clubCell = it as FavoriteClubCell
            clubCell.selected = false
        }
        adapter.notifyDataSetChanged()
        proceedAfterSelection()
    }

    private fun onCompetitionSwitched(switch: CompetitionSwitch) {
        viewModel.also {
            // In onboarding, a selected club is dropped and its timer reset before the competition
            // changes; outside onboarding the selection is kept.
            it.selectedClub?.apply {
                if (mainModel.isInOnboarding()) {
                    it.resetSelectionTimer()
                    it.selectedClub = null
                    adapter.unselectClub(this)
                }
            }
        }
        // The competition change goes through the main model; tracking the switch happens only
        // during onboarding.
        mainModel.switchCompetition(switch.selectedCompetition)
        if (mainModel.isInOnboarding())
            trackingManager?.trackOnboardingCompetitionSwitch(
                "Sign Up Favorite Club Selection",
                switch.selectedCompetition
            )
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        trackingManager.trackScreenView("Sign Up Favorite Club Selection")
        // Each screen view also sends the onboarding start event.
        trackOnboardingStartEvent()
    }
}

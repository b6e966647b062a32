/*
 * Shows a grid of clubs the user can follow, both during onboarding and outside it, then saves the
 * picks and moves on. The view model emits club cells through observableViewState, and each
 * emission builds a new adapter. Taps toggle a cell in the view model and in the adapter's own
 * cell flag, then refresh the continue button. Continue, skip and an empty club list all lead to
 * persisting the choice and then either a notification permission request or
 * navigateAfterSelection, which the permission callback also calls. The launcher is registered in
 * onAttach, before any view exists, and binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.ixlalia.onboarding.followedclubs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EventCategory
import com.ixlalia.AppLogger
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.SkipButtonClickListener
import com.ixlalia.State
import com.ixlalia.databinding.FragmentClubSelectionBinding
import com.ixlalia.onboarding.ClubSpacingItemDecoration
import com.ixlalia.persistence.Persistence
import com.ixlalia.ui.R
import com.ixlalia.ui.WindowMode
import com.ixlalia.ui.view.util.deviceWidthBelow
import com.ixlalia.ui.view.util.isTablet
import com.ixlalia.util.safeNavigate
import com.ixlalia.util.slideInFadeOut
import com.ixlalia.viewcomponents.CompetitionSwitch
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.parametersOf

class FollowedClubsSelectionFragment :
    DFLFragment(),
    ClubSelectionAdapter.ClubItemClickListener,
    SkipButtonClickListener {

    /**
     * Built without thread-safety locking, so it is only read from the main thread. The Koin
     * parameters are the detected language and the hasShownAppLaunch flag, read from the
     * application once, at first access.
     */
    private val viewModel: FollowedClubsSelectionViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FollowedClubsSelectionFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            FollowedClubsSelectionFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
        ) {
            parametersOf(
                DFLApplication.getInstance().detectedLanguage,
                DFLApplication.getInstance().hasShownAppLaunch,
            )
        },
    )

    private val clubSelectionViewModel: FollowedClubsSelectionViewModel
        get() = viewModel

    private val persistence: Persistence by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        FollowedClubsSelectionFragmentSpecialInlinedInjectDefaultClosure(this, null, null),
    )
    /**
     * Computed once at first read and then fixed for this fragment instance; computeSpanCount
     * needs an attached context, and the first read is in setUpRecyclerView.
     */
    private val columnCount: Int by lazy {
        computeSpanCount()
    }

    private var binding: FragmentClubSelectionBinding? = null
    /**
     * Non-null view of binding; requireNotNull throws if it is read after onDestroyView has
     * cleared binding.
     */
    private val clubBinding: FragmentClubSelectionBinding
        get() = requireNotNull(binding)
    /**
     * Set only in observeViewState's non-empty branch; onClubItemClick and onSkipButtonClick read
     * it, so they must not run before a non-empty state has arrived.
     */
    private lateinit var adapter: ClubSelectionAdapter
    private lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Uses a safe call on binding, so it does nothing when no view exists.
     */
    private fun updateTitle() {
        binding?.tvClubSelectionTitle?.text =
            if (mainModel.isInOnboarding()) {
                getString(R.string.signUp_followClubSelection_headline)
            } else {
                getString(R.string.more_followClubSelection_headline)
            }
    }

    private fun updateBody() {
        binding?.tvClubSelectionBody?.text =
            if (mainModel.isInOnboarding()) {
                getString(R.string.signUp_followClubSelection_subline)
            } else {
                getString(R.string.more_followClubSelection_body)
            }
    }

    /**
     * During onboarding the back press is tracked. If this fragment is the first back stack entry,
     * popping would leave nothing, so it goes to the favorite club selection in onboarding window
     * mode and removes itself from the stack so back from there does not return here.
     */
    private fun setUpBackHandler() {
        onBackPress {
            if (mainModel.isInOnboarding()) {
                clubSelectionViewModel.trackOnboardingNavigateBack()
                if (findNavController().previousBackStackEntry == null) {
                    val actionGroup =
                        MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(
                            windowMode = WindowMode.CUSTOM_CLUB_SELECTION_ONBOARDING,
                        )

                    findNavController()
                        .safeNavigate(
                            actionGroup,
                            navOptions {
                                popUpTo(com.ixlalia.R.id.followedClubsSelectionFragment) {
                                    inclusive = true
                                }
                            },
                        )
                } else {
                    findNavController().popBackStack()
                }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * The count includes the favorite club. For example, 0 hides the button in onboarding but
     * shows the no-club label elsewhere, 1 fills the singular label with 1, and 4 fills the plural
     * label with 4.
     */
    private fun updateContinueButton() {
        when (val count = clubSelectionViewModel.favoriteAndFollowedClubsCount) {
            0 ->
                if (mainModel.isInOnboarding()) {
                    clubBinding.btContinueWithClubSelection.isVisible = false
                } else {
                    with(clubBinding.btContinueWithClubSelection) {
                        text =
                            getString(
                                R.string.favoriteClubSelection_acceptChoice_no_club_label,
                            )
                        isVisible = true
                    }
                }

            1 ->
                with(clubBinding.btContinueWithClubSelection) {
                    text =
                        String.format(
                            resources.getText(R.string.favoriteClubSelection_acceptChoice_singular_label).toString(),
                            1,
                        )

                    isVisible = true
                }
            else ->
                with(clubBinding.btContinueWithClubSelection) {
                    text =
                        String.format(
                            resources.getText(R.string.favoriteClubSelection_acceptChoice_label).toString(),
                            count,
                        )

                    isVisible = true
                }
        }
    }

    /**
     * Wires the legal footer links to their tracking and navigation handlers.
     */
    private fun setUpLegalLinks() =
        with(clubBinding) {
            tvClubSelectionLegalNote.text =
                getString(
                    R.string.signUp_followClubSelection_text,
                )
            iPrivacyFooter.tvTermsOfService.setOnClickListener {
                onTermsClick(it)
            }
            iPrivacyFooter.tvPrivacyPolicy.setOnClickListener {
                onPrivacyClick(it)
            }
        }

    /**
     * The switch passes itself to onCompetitionSwitched, and its starting value is the competition
     * stored in persistence.
     */
    private fun setUpCompetitionSwitch() =
        with(clubBinding.cvCompetitionSwitch) {
            onSwitchClick = {
                onCompetitionSwitched(this)
            }
            selectedCompetition = persistence.currentCompetition
        }

    /**
     * Span count comes from columnCount, and the spacing comes from a dimension resource in
     * pixels. It runs on each view creation against the freshly inflated RecyclerView, so the
     * decoration is added once per view.
     */
    private fun setUpRecyclerView() {
        clubBinding.rvListOfClubs.layoutManager =
            GridLayoutManager(activity, columnCount)

        val spacingItemDecorationOfClubs =
            ClubSpacingItemDecoration(
                resources.getDimensionPixelSize(com.ixlalia.R.dimen.clubSelectionSpacing),
            )
        clubBinding.rvListOfClubs.addItemDecoration(spacingItemDecorationOfClubs)
    }

    private fun setUpContinueButton() =
        with(clubBinding) {
            btContinueWithClubSelection.setOnClickListener { onContinueClicked(it) }
        }

    /**
     * registerForActivityResult has to be called before the fragment is created, so this runs from
     * onAttach. Whether permission is granted or denied, the result is tracked and navigation
     * continues.
     */
    private fun registerPermissionLauncher() {
        notificationsPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) {
                clubSelectionViewModel.trackPushNotificationActivate(it)
                navigateAfterSelection()
            }
    }

    /**
     * Fires both when the view model sets skipForNow and when observeViewState finds an empty club
     * list. Permission is asked only when it is required and at least one club is selected. This
     * also makes the fragment mainModel's skip button listener.
     */
    private fun observeSkipForNow() {
        clubSelectionViewModel
            .skipForNow
            .observe(viewLifecycleOwner) {
                if (clubSelectionViewModel.isPushPermissionRequestRequired() &&
                    clubSelectionViewModel.isAnyClubSelected()
                ) {
                    clubSelectionViewModel.requestPushPermission(
                        notificationsPermissionLauncher,
                    )
                } else {
                    navigateAfterSelection()
                }
            }

        mainModel.setOnSkipButtonClickListener(this)
    }

    /**
     * A Content state with no cells counts as skip. Every other state, including one with no cells
     * that is not Content, replaces the adapter with a new one built from the emitted cells, so
     * earlier selection flags live only in the cells the view model supplies.
     */
    private fun observeViewState() {
        clubSelectionViewModel
            .observableViewState
            .observe(viewLifecycleOwner) { state ->
                if (state.state == State.Content && state.clubCells.isEmpty()) {
                    clubSelectionViewModel.skipForNow.value = true
                } else {
                    adapter =
                        ClubSelectionAdapter(
                            state.clubCells,
                            this,
                        )

                    clubBinding.rvListOfClubs.adapter = adapter
                    updateContinueButton()
                }
            }
    }

    /**
     * The competition switch always goes to mainModel; the tracking event is sent only during
     * onboarding.
     */
    private fun onCompetitionSwitched(cs: CompetitionSwitch) {
        mainModel.switchCompetition(cs.selectedCompetition)

        if (mainModel.isInOnboarding()) {
            clubSelectionViewModel.trackOnboardingCompetitionSwitch(
                cs.selectedCompetition,
            )
        }
    }

    /**
     * Tracks the tap before navigating to the terms of service.
     */
    private fun onTermsClick(view: View) {
        clubSelectionViewModel.trackTermsOfService()
        navigateToTermsOfServices()
    }

    private fun onPrivacyClick(view: View) {
        clubSelectionViewModel.trackPrivacyPolicy()
        navigateToPrivacyPolicy()
    }

    /**
     * Saves first, then marks the step as done and clears the bad-network postponement flag, so
     * both are stored before any navigation or permission dialog.
     */
    private fun onContinueClicked(view: View) {
        saveFollowedClubs()

        persistence.selectOrSkipFollowedClubsSelection()
        persistence.postponeClubsSelectionDueToBadNetwork(false)

        if (clubSelectionViewModel.isAnyClubSelected() &&
            clubSelectionViewModel.isPushPermissionRequestRequired()
        ) {
            clubSelectionViewModel.requestPushPermission(notificationsPermissionLauncher)
        } else {
            navigateAfterSelection()
        }
    }

    /**
     * Ids, three-letter codes and the id-to-logo map all come from the same list, so ids and codes
     * stay in the same order. With two clubs, each list holds two items and the map two entries;
     * if an id repeats, associate keeps the last logo. The followed-clubs event is always tracked,
     * but the selection event only when the list is not empty. The push subscription is skipped
     * when pushManager is null.
     */
    private fun saveFollowedClubs() {
        val clubs = clubSelectionViewModel.favoriteAndFollowedClubs
        val clubIds = clubs.map { it.dflDatalibraryClubId }
        val threeLetterCodes =
            clubs.map { it.threeLetterCode }
        val clubLogoUrlMap = clubs.associate { it.dflDatalibraryClubId to it.logoUrl }

        persistence.setFavAndFollowedClubsDFLIds(clubIds)
        persistence.setFavAndFollowedClubsThreeLetterCodes(threeLetterCodes)
        persistence.setFavAndFollowedClubLogoUrls(clubLogoUrlMap)

        clubSelectionViewModel.trackFollowedClubs()

        if (clubIds.isNotEmpty()) {
            clubSelectionViewModel.trackFollowedClubSelection(
                if (mainModel.isInOnboarding()) {
                    EventCategory.ONBOARDING
                } else {
                    EventCategory.MORE
                },
            )
        }

        DFLApplication.getInstance().pushManager?.subscribeToClubMatches(clubIds)
    }

    /**
     * There are three outcomes. In onboarding with login required, it goes to sign-up with a slide
     * animation and removes this fragment from the stack. In onboarding without login, it marks
     * the app launch as shown, logs the Firebase TUTORIAL_COMPLETE event and goes home. Outside
     * onboarding, it navigates up.
     */
    private fun navigateAfterSelection() {
        if (mainModel.isInOnboarding()) {
            if (mainModel.isLoginRequired()) {
                val actionGroup =
                    MainNavGraphDirections.globalActionToSignupFragment()
                findNavController().safeNavigate(
                    actionGroup,
                    navOptions {
                        popUpTo(com.ixlalia.R.id.followedClubsSelectionFragment) {
                            inclusive = true
                        }
                        slideInFadeOut()
                    },
                )
            } else {
                DFLApplication.getInstance().setHasShownAppLaunch(true)
                DFLApplication.getInstance().trackingManager?.logFirebaseBuiltinEvent(
                    FirebaseAnalytics.Event.TUTORIAL_COMPLETE,
                )
                val actionGroup =
                    MainNavGraphDirections.globalActionToHomeFragment()
                findNavController().safeNavigate(actionGroup)
            }
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * The trackingManager argument is not used; screen tracking goes through the view model.
     */
    override fun trackScreen(trackingManager: DFLTrackingManager) {
        clubSelectionViewModel.trackScreenView()
        trackOnboardingStartEvent()
    }

    /**
     * Inflated with attachToRoot false; embedLayout receives the binding and returns the view the
     * fragment uses as its root.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentClubSelectionBinding.inflate(inflater, container, false)
        return embedLayout(clubBinding, inflater, container)
    }

    /**
     * Title, body and legal text need the binding just inflated. The grid's layout manager is set
     * before observeViewState can attach an adapter.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        updateTitle()
        updateBody()
        setUpLegalLinks()

        setUpWithViewStateProvider(clubSelectionViewModel)
        setUpBackHandler()
        setUpCompetitionSwitch()
        setUpRecyclerView()
        setUpContinueButton()
        observeSkipForNow()
        observeViewState()
    }

    /**
     * Registering here keeps the launcher ready before the fragment is created, as the activity
     * result API requires.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        registerPermissionLauncher()
    }

    /**
     * Cells with a null club are ignored. The return leaves onClubItemClick altogether, so the
     * favorite club cannot be toggled off here. Otherwise the view model and the cell flag are
     * flipped together, only that cell is rebound, and the button label is recounted.
     */
    override fun onClubItemClick(position: Int) {
        adapter.clubCells[position]
            .club?.let { club ->
                // Only allow to toggle non-favourite clubs
                if (club.dflDatalibraryClubId == clubSelectionViewModel.favoriteClubId) {
                    return
                }

                if (clubSelectionViewModel.isFavoriteOrFollowedClubSelected(
                        club.dflDatalibraryClubId,
                    )
                ) {
                    AppLogger.i(
                        "ClubSelectionFragment",
                        "unselected club ${club.nameFull}",
                    )
                    clubSelectionViewModel.unselectFollowedClub(club.dflDatalibraryClubId)
                    adapter.clubCells[position].isSelected =
                        false
                    clubSelectionViewModel.logOnboardingTrackingEvent(
                        id = "Deselects Club",
                        clubThreeLetterCode = club.threeLetterCode,
                    )
                } else {
                    AppLogger.i(
                        "ClubSelectionFragment",
                        "selected club ${club.nameFull}",
                    )
                    clubSelectionViewModel.selectFollowedClub(club.dflDatalibraryClubId)
                    adapter.clubCells[position].isSelected =
                        true
                    clubSelectionViewModel.logOnboardingTrackingEvent(
                        id = "Select Club",
                        clubThreeLetterCode = club.threeLetterCode,
                    )
                }
                adapter.notifyItemChanged(position)
                updateContinueButton()
            }
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not held by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Followed clubs are cleared before saving, so what is persisted is whatever
     * favoriteAndFollowedClubs still holds afterwards. Every cell is reset, which is why the whole
     * list is refreshed. Permission is asked only when a favorite club is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSkipButtonClick() {
        clubSelectionViewModel.unselectAllFollowedClubs()
        saveFollowedClubs()

        persistence.selectOrSkipFollowedClubsSelection()
        persistence.postponeClubsSelectionDueToBadNetwork(false)

        DFLApplication.getInstance().trackingManager?.trackOnboardingStepSkip(
            "Sign Up Follow Club Selection",
        )

        adapter.clubCells.forEach { cell -> cell.isSelected = false }
        adapter.notifyDataSetChanged()

        if (clubSelectionViewModel.isFavoriteClubSelected() &&
            clubSelectionViewModel.isPushPermissionRequestRequired()
        ) {
            clubSelectionViewModel.requestPushPermission(notificationsPermissionLauncher)
        } else {
            navigateAfterSelection()
        }
    }

    /**
     * The tablet check comes first. On a phone the width test picks 1 column below 375 and 2
     * otherwise, so a width of 360 gives 1 and 411 gives 2.
     */
    private fun computeSpanCount(): Int {
        val context = requireContext()

        return when {
            context.isTablet() -> 3
            context.deviceWidthBelow(375F) -> 1
            else -> 2
        }
    }
}

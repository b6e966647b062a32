/*
 * Serves as a base for app screens: it wraps each subclass layout in a frame with loading, error
 * and content views, and it routes navigation for accounts, video players, live streams,
 * broadcaster links and legal pages. Subclasses call embedLayout while creating their view, then
 * pass a ViewStateProvider to setUpWithViewStateProvider, whose states reach renderState, which
 * picks the visible view and triggers screen or error tracking. Login, onboarding and video
 * decisions read an activity-scoped MainViewModel set in onAttach, so they need the fragment to be
 * attached. Sharing goes through an activity-result launcher whose callback runs the pendingAction
 * stored last.
 */
package com.ixlalia

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.ixlalia.account.AccountListener
import com.ixlalia.account.UserFlow
import com.ixlalia.databinding.FragmentDflBinding
import com.ixlalia.home.VideoClip
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.BroadcasterType
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.ui.WindowMode
import com.ixlalia.util.ShareUtils
import com.ixlalia.util.getConverted
import com.ixlalia.util.isLivestreamAvailable
import com.ixlalia.util.safeNavigate
import com.ixlalia.util.slideInFadeOut
import com.ixlalia.videos.PlaylistType
import com.ixlalia.videos.ShortsPlayerFragmentDirections
import com.ixlalia.videos.VideoListener
import com.ixlalia.videos.VideoPlayerFragmentDirections
import com.ixlalia.viewcomponents.BroadcasterDialogWrapper
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Implements the account and video listener callbacks so that subclasses and their child views get
 * the same login checks and navigation targets.
 */
abstract class DFLFragment :
    Fragment(),
    AccountListener,
    VideoListener {

    /**
     * Derived once from the windowMode argument by the type property: ROOT for a normal window,
     * MODAL for every other window mode.
     */
    enum class FragmentType {
        MODAL,
        ROOT,
    }

    /**
     * Created on first access through errorReporter and used only when an error state is rendered.
     */
    private val errorReporterLazy: Lazy<DFLErrorReporter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DFLFragmentSpecialInlinedInjectDefaultClosure(this, null, null))
    /**
     * Created on first access through playStoreReviewManager, which is first read after a share
     * finishes.
     */
    private val reviewManagerLazy: Lazy<PlayStoreReviewManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DFLFragmentSpecialInlinedInjectDefaultClosure2(this, null, null))
    /**
     * Reads the application's tracking manager on first use and throws at that moment if it is
     * still null.
     */
    private val trackingManagerLazy = lazy { requireNotNull(DFLApplication.instance.trackingManager) }
    /**
     * Shared with every fragment of the same activity, because onAttach obtains it from the
     * activity's ViewModelProvider; reading it before onAttach throws.
     */
    internal lateinit var mainModel: MainViewModel

    /**
     * Set by embedLayout and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: FragmentDflBinding? = null
    /**
     * Throws if read before embedLayout or after onDestroyView, which covers renderState,
     * onRetryDo and their callers.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Last rendered state; renderState compares against it to skip redrawing an equal state.
     */
    private var state: State? = null

    /**
     * Replaced just before each launch, so the result callback runs the follow-up of the most
     * recent launch only.
     */
    private var pendingAction: () -> Unit = { }

    /**
     * Registered while the fragment is constructed, as the result API requires; the callback
     * ignores the result code, so the follow-up also runs when the user cancels the share.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pendingAction()
    }

    /**
     * Both getters force their lazy delegates, so nothing is created until the first error or
     * finished share.
     */
    private val errorReporter get() = errorReporterLazy.value
    private val playStoreReviewManager get() = reviewManagerLazy.value

    private val trackingManager get() = trackingManagerLazy.value

    /**
     * Ties the callback to viewLifecycleOwner, so it must be called once the view exists and is
     * dropped when the view is destroyed.
     */
    fun onBackPress(
        enabled: Boolean = true,
        block: () -> Unit,
    ) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, DFLFragmentOnBackPressClosure(enabled, block))
    }

    /**
     * Logs the link-out event and, when a screenName is given, an EPG click, then handles the
     * broadcaster by type; requireNotNull(context) throws if the fragment is detached.
     */
    fun onBroadcasterItemClick(
        broadcaster: Broadcaster,
        plannedKickOffInfoDate: Date?,
        screenName: String?,
        broadcasterDialogWrapper: BroadcasterDialogWrapper? = null,
    ) {

        trackingManager.logLorroviaEpgLinkOutTrackingEvent(requireNotNull(context))
        screenName?.let {
            trackingManager.logEpgClick(broadcaster.broadcasterName, it)
        }
        // Both enum cases are handled, and only BL_PLUS hides the optional dialog.
        when (broadcaster.broadcasterType) {
            BroadcasterType.BL_PLUS -> {
                // A known kickoff date whose livestream is not yet available shows the alert and
                // stops; a null date skips this check and continues to the login test.
                if (plannedKickOffInfoDate != null &&
                    isLivestreamAvailable(plannedKickOffInfoDate).not()
                ) {
                    showPreKickoffAlert()
                    broadcasterDialogWrapper?.hide()
                    return
                }
                // Logged-in users go straight to the stream; others see the login selection when
                // login is mandatory and the signup wall otherwise.
                if (mainModel.isUserLoggedIn()) {
                    navigateToLiveStream(broadcaster.dflDataLibraryMatchId)
                } else if (mainModel.isLoginMandatory()) {
                    openLoginSelection()
                } else {
                    openLoginWall(screenName)
                }
                broadcasterDialogWrapper?.hide()
            }

            // Outbound tracking uses an empty screen name when none is given.
            BroadcasterType.OTHER -> {
                trackingManager.trackOutboundClick(
                    screenName ?: "",
                    broadcaster.broadcasterLink,
                    OutboundLinkContext(broadcaster.broadcasterName)
                )
                // Hands the broadcaster link to any app that can view it through an ACTION_VIEW
                // intent.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(broadcaster.broadcasterLink),
                    ),
                )
            }
        }
    }

    /**
     * Every account flow goes through here; idpId is left empty for email login, signup and
     * logout.
     */
    private fun navigateToAccount(
        userFlow: UserFlow,
        idpId: String = "",
    ) {
        findNavController().safeNavigate(
            MainNavGraphDirections.actionAccount(
                userFlow = userFlow,
                idpId = idpId,
            ),
            true,
        )
    }

    private fun navigateToLiveStream(matchId: String) {
        findNavController().safeNavigate(MainNavGraphDirections.globalActionToLiveStreamFragment(matchId))
    }

    /**
     * Inflates the shared frame without attaching it to the container, places the subclass root
     * inside contentView and returns the frame root for onCreateView to return.
     */
    protected fun embedLayout(
        contentBinding: ViewBinding,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // inflate fragment dfl
        _binding = FragmentDflBinding.inflate(inflater, container, false)

        // add the content binding's root to the content view
        binding.contentView.addView(contentBinding.root)

        return binding.root
    }

    /**
     * Runs from the activity result after a share; requireNotNull(screenName) throws if the share
     * was started with a null screen name, and the review request follows the tracking calls.
     */
    private fun onShareFinished(
        fragment: DFLFragment,
        clip: VideoClip,
        screenName: String?,
        mediaType: MediaType
    ) {
        with(fragment) {
            trackingManager.trackGoalClipShare(
                mediaId = clip.mediaId,
                screenName = requireNotNull(screenName),
            )
            trackingManager.trackSocialShareEvent(requireNotNull(screenName), mediaType, clip.mediaId, clip.title)
            playStoreReviewManager.requestReview(requireActivity(), screenName)
        }
    }

    /**
     * Evaluated once per fragment instance; with no arguments or no windowMode the default NORMAL
     * gives ROOT, while for example MODAL or CUSTOM_SIGNUP gives MODAL.
     */
    protected val type: FragmentType by lazy {
        val windowMode = arguments?.getConverted("windowMode", WindowMode::class.java) ?: WindowMode.NORMAL
        when (windowMode) {
            WindowMode.NORMAL -> FragmentType.ROOT
            WindowMode.FULL_SCREEN,
            WindowMode.MODAL,
            WindowMode.CUSTOM_CLUB_SELECTION,
            WindowMode.CUSTOM_EDIT_CLUBS,
            WindowMode.CUSTOM_PRIVACY_INTRO,
            WindowMode.CUSTOM_PRIVACY_ONBOARDING,
            WindowMode.CUSTOM_SIGNUP,
            WindowMode.CUSTOM_SIGNUP_NO_BACK_NAV,
            WindowMode.CUSTOM_SIGNUP_BACK_NAV_X,
            WindowMode.CUSTOM_CLUB_SELECTION_ONBOARDING,
            -> FragmentType.MODAL
        }
    }

    /**
     * Onboarding opens the page with CUSTOM_PRIVACY_ONBOARDING; any other case uses
     * CUSTOM_SIGNUP_BACK_NAV_X.
     */
    fun navigateToPrivacyPolicy() {
        findNavController().safeNavigate(
            R.id.privacyPolicyFragment,
            if (mainModel.isInOnboarding()) {
                bundleOf("windowMode" to WindowMode.CUSTOM_PRIVACY_ONBOARDING)
            } else {
                bundleOf("windowMode" to WindowMode.CUSTOM_SIGNUP_BACK_NAV_X)
            }
        )
    }

    /**
     * Picks the window mode the same way as navigateToPrivacyPolicy.
     */
    fun navigateToTermsOfServices() {
        findNavController().safeNavigate(
            R.id.termsOfServiceFragment,
            if (mainModel.isInOnboarding()) {
                bundleOf("windowMode" to WindowMode.CUSTOM_PRIVACY_ONBOARDING)
            } else {
                bundleOf("windowMode" to WindowMode.CUSTOM_SIGNUP_BACK_NAV_X)
            }
        )
    }

    /**
     * Forwards every argument unchanged to the all-videos destination; no login check is made
     * here.
     */
    override fun onAllVideosClick(
        playlistType: PlaylistType,
        playlistUrl: String,
        title: String,
        titleFiltered: String?,
        screenName: String
    ) {
        findNavController().safeNavigate(
            MainNavGraphDirections.actionAllVideos(
                playlistType = playlistType,
                playlistUrl = playlistUrl,
                title = title,
                titleFiltered = titleFiltered,
                screenName = screenName,
            ),
        )
    }

    override fun onAttach(context: Context) {
        AppLogger.i(TAG, "onAttach $this")
        super.onAttach(context)
        // The model is scoped to the activity, so onboarding flags and login state are shared
        // across fragments; a null activity throws.
        mainModel = ViewModelProvider(activity ?: throw Exception("Invalid Activity")).get(MainViewModel::class.java)
    }

    /**
     * Empty hook that subclasses override to react when their bottom-navigation item is tapped
     * again.
     */
    open fun onBottomNavItemReselected() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.i(TAG, "onCreate $this")
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    override fun onDestroy() {
        AppLogger.i(TAG, "onDestroy $this")
        super.onDestroy()
    }

    /**
     * Resetting the state before dropping the binding makes the next view render the first
     * incoming state even if it equals the last one; the null branch of renderState touches no
     * views.
     */
    override fun onDestroyView() {
        AppLogger.i(TAG, "onDestroyView $this")
        super.onDestroyView()
        renderState(null)
        _binding = null
    }

    override fun onDetach() {
        AppLogger.i(TAG, "onDetach $this")
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        AppLogger.i(TAG, "onPause $this")
    }

    /**
     * Only a logged-out user asking for a playlist (loadSingleVideo false) sees the signup wall;
     * for example a logged-out user with loadSingleVideo true still reaches a player.
     */
    override fun onRecommendedClipClick(
        playlistType: PlaylistType?,
        mediaId: String,
        playlistUrl: String?,
        loadSingleVideo: Boolean,
        screenName: String?,
        mediaPosition: Int,
        triggerName: TriggerName,
        sharedLinkUrl: String?,
        recommendationId: String?,
        recommendationTrackingParams: RecommendationTrackingParameters?,
        recommendedClips: List<VideoClip.RecommendedClip>?,
    ) {
        when (mainModel.isUserLoggedIn() to loadSingleVideo) {
            false to false -> openLoginWall(screenName)
            else -> when {
                // Shorts and recommended shorts open the shorts player, which also receives the
                // recommendation data and clips as an array; all other types, including null, open
                // the video player with PlaylistType.Default(false) as fallback.
                playlistType is PlaylistType.Shorts || playlistType is PlaylistType.RecommendedShorts -> {
                    // open Shorts player fragment with navigation
                    findNavController().safeNavigate(
                        ShortsPlayerFragmentDirections.actionShortsPlayer(
                            playlistType = playlistType,
                            playlistUrl = playlistUrl.orEmpty(),
                            mediaId = mediaId,
                            triggerName = triggerName,
                            screenName = requireNotNull(screenName),
                            loadSingleVideo = loadSingleVideo,
                            mediaPosition = mediaPosition,
                            sharedLinkUrl = sharedLinkUrl,
                            recommendationId = recommendationId,
                            recommendationTrackingParams = recommendationTrackingParams,
                            videoClips = recommendedClips?.toTypedArray()
                        ),
                    )
                }

                else -> {
                    // open video player fragment with navigation
                    findNavController().safeNavigate(
                        VideoPlayerFragmentDirections.actionVideoPlayer(
                            playlistType = playlistType ?: PlaylistType.Default(false),
                            playlistUrl = playlistUrl.orEmpty(),
                            mediaId = mediaId,
                            triggerName = triggerName,
                            screenName = requireNotNull(screenName),
                            loadSingleVideo = loadSingleVideo,
                            mediaPosition = mediaPosition,
                            sharedLinkUrl = sharedLinkUrl,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier retry listener, so only the latest action runs; needs the binding to
     * exist.
     */
    protected fun onRetryDo(action: () -> Unit) {
        requireNotNull(binding.errorView.retryButton).setOnClickListener { action() }
    }

    /**
     * Stores the follow-up before launching, so the result callback tracks and asks for a review
     * for this clip.
     */
    override fun onShareVideoClick(videoClip: VideoClip, screenName: String?, mediaType: MediaType) {
        val shareIntent = ShareUtils.createVideoClipShareIntent(requireContext(), videoClip)

        pendingAction = { onShareFinished(this, videoClip, screenName, mediaType) }

        activityLauncher.launch(shareIntent)
    }

    override fun onStartEmailLogin() {
        navigateToAccount(UserFlow.LOGIN)
    }

    override fun onStartEmailSignUp() {
        navigateToAccount(UserFlow.SIGNUP)
    }

    override fun onStartLogout() {
        navigateToAccount(UserFlow.LOGOUT)
    }

    /**
     * Social login and social signup both start the SSO flow with the given identity provider.
     */
    override fun onStartSocialLogin(idpId: String) {
        navigateToAccount(UserFlow.SSO, idpId)
    }

    override fun onStartSocialSignup(idpId: String) {
        navigateToAccount(UserFlow.SSO, idpId)
    }

    override fun onStop() {
        AppLogger.i(TAG, "onStop $this")
        super.onStop()
    }

    /**
     * Same login gate and player choice as onRecommendedClipClick, but the shorts player gets no
     * recommendation data or clip list.
     */
    override fun onVideoClipClick(
        playlistType: PlaylistType?,
        mediaId: String,
        playlistUrl: String?,
        loadSingleVideo: Boolean,
        screenName: String?,
        mediaPosition: Int,
        triggerName: TriggerName,
        sharedLinkUrl: String?
    ) {
        when (mainModel.isUserLoggedIn() to loadSingleVideo) {
            false to false -> openLoginWall(screenName)
            else -> when {
                playlistType is PlaylistType.Shorts || playlistType is PlaylistType.RecommendedShorts -> {
                    // open Shorts player fragment with navigation
                    findNavController().safeNavigate(
                        ShortsPlayerFragmentDirections.actionShortsPlayer(
                            playlistType = playlistType,
                            playlistUrl = playlistUrl.orEmpty(),
                            mediaId = mediaId,
                            triggerName = triggerName,
                            screenName = requireNotNull(screenName),
                            loadSingleVideo = loadSingleVideo,
                            mediaPosition = mediaPosition,
                            sharedLinkUrl = sharedLinkUrl,
                        ),
                    )
                }

                else -> {
                    // open video player fragment with navigation
                    findNavController().safeNavigate(
                        VideoPlayerFragmentDirections.actionVideoPlayer(
                            playlistType = playlistType ?: PlaylistType.Default(false),
                            playlistUrl = playlistUrl.orEmpty(),
                            mediaId = mediaId,
                            triggerName = triggerName,
                            screenName = requireNotNull(screenName),
                            loadSingleVideo = loadSingleVideo,
                            mediaPosition = mediaPosition,
                            sharedLinkUrl = sharedLinkUrl,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Three outcomes: with back navigation allowed, onboarding uses the default login destination
     * with a slide-in animation, otherwise CUSTOM_SIGNUP_BACK_NAV_X; without back navigation it
     * uses CUSTOM_SIGNUP_NO_BACK_NAV.
     */
    final override fun openLoginSelection(backNavigationAllowed: Boolean) {
        if (backNavigationAllowed) {
            if (mainModel.isInOnboarding()) {
                findNavController().navigate(
                    MainNavGraphDirections.globalActionToLoginFragment(),
                    navOptions {
                        slideInFadeOut()
                    },
                )
            } else {
                findNavController().navigate(
                    MainNavGraphDirections.globalActionToLoginFragment(
                        windowMode = WindowMode.CUSTOM_SIGNUP_BACK_NAV_X,
                    ),
                )
            }
        } else {
            findNavController().navigate(
                MainNavGraphDirections.globalActionToLoginFragment(
                    WindowMode.CUSTOM_SIGNUP_NO_BACK_NAV,
                ),
            )
        }
    }

    /**
     * The wall's screen name is the caller's screen name followed by "/Signup Wall".
     */
    fun openLoginWall(screenName: String?) {
        findNavController().safeNavigate(
            MainNavGraphDirections.actionVideohubLoginWall(
                screenName = screenName + "/Signup Wall",
            ),
        )
    }

    /**
     * After the app-launch screen has been shown, signup opens with CUSTOM_SIGNUP_BACK_NAV_X;
     * before that it opens with no arguments.
     */
    final override fun openSignupSelection() {
        if (DFLApplication.instance.hasShownAppLaunch) {
            findNavController().navigate(
                R.id.signupFragment,
                bundleOf("windowMode" to WindowMode.CUSTOM_SIGNUP_BACK_NAV_X),
            )
        } else {
            findNavController().navigate(
                R.id.signupFragment,
            )
        }
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    fun setMainToolbarTitle(title: String) {
        (activity as? MainActivity)?.setScreenTitle(title)
    }

    /**
     * Shows exactly one of loading, error or content for each non-null state; an equal state is
     * skipped, so tracking is not repeated for a state that did not change.
     */
    private fun renderState(newState: State?) {
        if (state == newState) return

        if (newState is State.Error) AppLogger.d(TAG, "ViewState error: ${newState.throwable}")
        state = newState
        when (state) {
            is State.Loading -> {
                binding.loadingView.root.isVisible = true
                binding.errorView.root.isGone = true
                binding.contentView.isGone = true
            }

            is State.Content -> {
                binding.loadingView.root.isGone = true
                binding.errorView.root.isGone = true
                binding.contentView.isVisible = true
                // Screen tracking fires each time content becomes visible after a different state,
                // for example after a Loading to Content change.
                trackScreen(trackingManager)
            }

            is State.Error -> {
                (state as State.Error).throwable.let {
                    // The reporter turns the throwable into a title and text for the error view
                    // and a suffix used for error tracking.
                    val errorMessage = errorReporter.getErrorMessage(TAG, it, false)
                    requireNotNull(binding.errorView.errorTitleTextView).text = errorMessage.title
                    requireNotNull(binding.errorView.errorMessageTextView).text = errorMessage.text

                    binding.loadingView.root.isGone = true
                    binding.errorView.root.isVisible = true
                    binding.contentView.isGone = true

                    trackErrorScreen(errorMessage)
                }
            }

            // Null only records the reset and leaves the views as they are.
            null -> {}
        }
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed and must start
     * only after embedLayout has run.
     */
    protected fun setUpWithViewStateProvider(viewStateProvider: ViewStateProvider<out ViewState>) {
        viewStateProvider.observableViewState.observe(viewLifecycleOwner) { viewState ->
            renderState(viewState.state)
        }
    }

    /**
     * Empty by default; subclasses override it to log their screen view when content is shown.
     */
    protected open fun trackScreen(trackingManager: DFLTrackingManager) {}

    protected fun trackOnboardingStartEvent() {
        // The flag lives on the shared model, so the onboarding start is tracked once per
        // MainViewModel however many fragments call this.
        if (mainModel.isInOnboarding() && !mainModel.onboardingEventTracked) {
            mainModel.onboardingEventTracked = true
            trackingManager.trackOnboardingStart()
        }
    }

    /**
     * Short snackbar on the current view; its confirm action does nothing beyond the snackbar's
     * own dismissal.
     */
    private fun showPreKickoffAlert() {
        Snackbar.make(
            requireView(),
            com.ixlalia.ui.R.string.blPlus_alert_pre_kickoff_title,
            Snackbar.LENGTH_SHORT,
        ).setAction(com.ixlalia.ui.R.string.blPlus_alert_pre_kickoff_button_confirm) {
            return@setAction
        }.show()
    }

    /**
     * Tracks a screen view named by the error message's tracking suffix.
     */
    private fun trackErrorScreen(errorMessage: ErrorMessage) =
        with(errorMessage) { trackingManager.trackScreenView(trackingEventSuffix) }

    companion object {
        /**
         * Log tag for the lifecycle and error messages of every subclass.
         */
        private const val TAG = "DFLFragment"
    }
}

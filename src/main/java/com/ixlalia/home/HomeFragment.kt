/*
 * Shows the main home feed or one club's overview as a RecyclerView of cells, and turns taps on
 * those cells into navigation, analytics calls or the login wall. In onCreate a ScrollStateHolder
 * is built from the saved bundle. onCreateView picks the tracking screen name from the arguments
 * and inflates the binding. onViewCreated runs the launch-flow checks, builds HomeItemsAdapter
 * with this fragment as its listeners and starts the first load. onResume observes HomeViewState
 * and pushes finished cells into that adapter. binding exists only between onCreateView and
 * onDestroyView, while the one-shot flags for deep-link playback and push tracking live on the
 * view model.
 */
package com.ixlalia.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.DFLApplication
import com.ixlalia.DFLFragment
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MainActivity
import com.ixlalia.MainNavGraphDirections
import com.ixlalia.MediaType
import com.ixlalia.R
import com.ixlalia.State
import com.ixlalia.TriggerName
import com.ixlalia.TriggerSource
import com.ixlalia.databinding.FragmentHomeBinding
import com.ixlalia.feature.Feature
import com.ixlalia.feature.FeatureAvailability
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.match.BroadcasterItemClickListener
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.TableRow
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.ArticleItem
import com.ixlalia.model.home.CtaType
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.model.home.VideoItem
import com.ixlalia.model.match.Match
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.stories.analytics.StoryMediaType
import com.ixlalia.ui.WindowMode
import com.ixlalia.ui.navigation.DeeplinkNavigator
import com.ixlalia.ui.navigation.DeeplinkTarget
import com.ixlalia.ui.view.util.isNightModeOn
import com.ixlalia.util.navigateToForcedUpdateScreen
import com.ixlalia.util.safeNavigate
import com.ixlalia.videos.PlaylistType
import com.ixlalia.viewcomponents.BroadcasterDialogWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

/**
 * Implements the item, broadcaster and scroll-key callbacks itself, which is why onViewCreated
 * passes this@HomeFragment to HomeItemsAdapter several times.
 */
@Suppress("TooManyFunctions")
class HomeFragment : DFLFragment(),
    HomeItemClickListener,
    BroadcasterItemClickListener,
    ScrollStateHolder.ScrollStateKeyProvider {

    /**
     * mediaId and sharedLinkUrl from these navigation arguments drive the one-time deep-link video
     * playback in handleViewState.
     */
    private val navArgs by navArgs<HomeFragmentArgs>()
    /**
     * Null until onCreate runs; onViewCreated throws if it is still null when the adapter is
     * built.
     */
    private var scrollStateHolder: ScrollStateHolder? = null

    /**
     * Null means the main home screen and a value means a club overview, as set by newInstance. It
     * also feeds the view model and turns pull-to-refresh on or off.
     */
    private val clubId: String? by lazy {
        arguments?.getString("clubId")
    }

    /**
     * Holds the last dialog opened by onBroadcastersClick so that onBroadcasterItemClick can hand
     * it on; it stays null until the first dialog is shown.
     */
    private var broadcasterDialog: BroadcasterDialogWrapper? = null

    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Throws IllegalArgumentException when used outside that window, so view-state handling and
     * login refresh must only run while the view exists.
     */
    private val requiredBinding get() = binding ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Built on first access with clubId and the recommendations flag. That first access therefore
     * also sends the recommendations tracking call and throws if the tracking manager is null.
     */
    private val viewModel: HomeViewModel by viewModel {
        parametersOf(clubId, checkRecommendationsFeature())
    }

    /**
     * Resolved lazily with this fragment's NavController, so findNavController only runs when a
     * story is first opened.
     */
    private val deeplinkNavigator by inject<DeeplinkNavigator> {
        parametersOf(findNavController())
    }
    private val permissionsHelper by inject<PermissionsHelper>()
    private val featuresHelper by inject<FeaturesHelper>()

    /**
     * Nullable. Some paths throw when it is null and others skip the call through a safe call.
     */
    private val trackingManager by lazy { DFLApplication.instance.trackingManager }

    /**
     * Empty until onCreateView sets it; used as the screen name for tracking, teaser events and
     * video playback.
     */
    private var currentScreenName: String = ""

    /**
     * Adds the current competition id to the key so scroll positions are stored per competition.
     * For example, competition "c1" on the home adapter gives "HOME_ITEMS_ADAPTER_KEY_c1". Any
     * other adapter shares the single default key.
     */
    override fun getScrollStateKey(recyclerView: RecyclerView): String {
        return when (recyclerView.adapter) {
            is HomeItemsAdapter -> "HOME_ITEMS_ADAPTER_KEY_${viewModel.getCurrentCompetitionId()}"
            is VideoCarouselAdapter -> "VIDEO_CLIPS_ADAPTER_KEY_${viewModel.getCurrentCompetitionId()}"
            else -> "DEFAULT_SCROLL_KEY"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before any view exists, so it already holds the restored positions when
        // onViewCreated passes it to the adapter and RecyclerView.
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without a club the name is "Home". With a club code "ABC" it becomes
        // "Club/ABC/Overview".
        currentScreenName = if (clubId == null) {
            SCREEN_NAME_HOME
        } else {
            val clubThreeLetterCode = arguments?.getString("clubThreeLetterCode")
            // Stored on the view model before the list is built; later used in the club goal-clips
            // title.
            viewModel.clubShortName = arguments?.getString("clubShortName")
            "$SCREEN_NAME_CLUB/$clubThreeLetterCode/Overview"
        }

        // Inflated with the fragment's own layoutInflater; embedLayout receives the binding and
        // supplies the view returned to the framework.
        binding = FragmentHomeBinding.inflate(layoutInflater)

        return embedLayout(requiredBinding, inflater, container)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a login completed on another screen switches the adapter's
        // login feature when the user comes back.
        setUpWithViewStateProvider(viewModel)
        refreshLoginFeature()

        // Observation is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.observableViewState.observe(
            viewLifecycleOwner,
            FunctionDelegateObserver(::handleViewState)
        )
    }

    /**
     * The spinner mirrors isRefreshing. Cells are replaced only for Content that is not
     * refreshing, so the old list stays visible during a refresh.
     */
    private fun handleViewState(homeViewState: HomeViewState) = with(requiredBinding) {
        swipeToRefresh.isRefreshing = homeViewState.isRefreshing
        if (homeViewState.state is State.Content && !homeViewState.isRefreshing) {
            val adapter = rvHomeScreenItems.adapter as HomeItemsAdapter
            adapter.allHomeViewItems = homeViewState.homeItemCells
            // Restored after the cells are assigned, so the saved position refers to rows that
            // already exist.
            scrollStateHolder?.restoreScrollState(rvHomeScreenItems, this@HomeFragment)

            // Needs both mediaId and sharedLinkUrl to be non-empty. The view model flag makes
            // later Content emissions skip the playback.
            if (!viewModel.isVideoShortTriggered &&
                !navArgs.mediaId.isNullOrEmpty() && !navArgs.sharedLinkUrl.isNullOrEmpty()
            ) {
                playVideoFromDeeplink(navArgs.mediaId!!, navArgs.sharedLinkUrl!!)
                viewModel.isVideoShortTriggered = true
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the scroll positions are written into the same outState bundle.
        scrollStateHolder?.onSaveInstanceState(outState)
    }

    /**
     * Only switches the adapter to AVAILABLE when logged in and never switches it back;
     * notifyDataSetChanged rebinds every row so gated cells update.
     */
    private fun refreshLoginFeature() {
        if (mainModel.isUserLoggedIn()) {
            val adapter = (requiredBinding.rvHomeScreenItems.adapter as HomeItemsAdapter)

            adapter.loginFeature = FeatureAvailability.AVAILABLE
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing until allGoalsUrl is known. Otherwise it reads the first value of
     * isVerticalVideo in lifecycleScope: true gives a Shorts playlist and false a Default one.
     * onVideoClipClick below then picks allShortsUrl or allGoalsUrl and substitutes
     * currentScreenName for the screen name passed here.
     */
    private fun playVideoFromDeeplink(mediaId: String, sharedLinkUrl: String) {
        if (viewModel.allGoalsUrl != null) {
            lifecycleScope.launch {
                val isVertical = viewModel.isVerticalVideo(mediaId).first()
                val playlistType =
                    if (isVertical) { PlaylistType.Shorts(false) } else {
                        PlaylistType.Default(false)
                    }
                onVideoClipClick(
                    playlistType,
                    mediaId = mediaId,
                    loadSingleVideo = true,
                    screenName = SCREEN_NAME_HOME,
                    triggerName = TriggerName.DIRECT_LINK,
                    sharedLinkUrl = sharedLinkUrl
                )
            }
        }
    }

    /**
     * Each onboarding destination logs the tutorial-begin event before navigating.
     */
    private fun navigateToPrivacyIntro() {
        logTutorialBegin()

        findNavController().safeNavigate(R.id.action_home_to_privacy_intro)
    }

    private fun navigateToFavoriteClubOnboarding() {
        logTutorialBegin()

        findNavController().safeNavigate(
            MainNavGraphDirections.globalActionToFavoriteClubSelectionFragment(
                WindowMode.CUSTOM_CLUB_SELECTION_ONBOARDING
            )
        )
    }

    private fun navigateToFollowedClubsOnboarding() {
        logTutorialBegin()

        findNavController().safeNavigate(
            MainNavGraphDirections.globalActionToOnboardingFollowedClubsSelectionFragment(
                WindowMode.CUSTOM_CLUB_SELECTION
            )
        )
    }

    private fun navigateToLoginOnboarding() {
        logTutorialBegin()

        findNavController().safeNavigate(
            MainNavGraphDirections.globalActionToLoginFragment(
                WindowMode.CUSTOM_SIGNUP_NO_BACK_NAV
            )
        )
    }

    private fun logTutorialBegin() {
        // Skipped when the application has no tracking manager.
        DFLApplication.instance.trackingManager?.logFirebaseBuiltinEvent("tutorial_begin")
    }

    /**
     * Records the game start before navigating. The window mode is derived from the game's
     * features, and language, theme, access token, the feature array and the handler id travel as
     * navigation arguments.
     */
    private fun navigateToGame(
        gameID: String,
        gameHandlerID: String?,
        gameURL: String,
        gameFeatures: Array<GameFeatureData>?
    ) {
        viewModel.trackGameStartEvent(gameID)
        findNavController().safeNavigate(
            MainNavGraphDirections.actionGlobalToGame(
                gameURL,
                gameID,
                viewModel.getGameWindowMode(gameFeatures?.toList()),
                DFLApplication.instance.detectedLanguage,
                getThemeMode(),
                viewModel.getOktaAccessToken(),
                gameFeatures,
                gameHandlerID
            )
        )
    }

    private fun getThemeMode(): String {
        // Maps the current night-mode setting to the "dark" or "light" string the game screen
        // receives.
        return if (requireContext().isNightModeOn()) "dark" else "light"
    }

    /**
     * True if the privacy policy onboarding applies to the current policy version and detected
     * language, or if the consent SDK asks for its banner.
     */
    private fun shouldShowOnboardingOrPrivacy(): Boolean {
        return with(mainModel) {
            shouldShowPrivacyPolicyOnboardingFor(
                DFLApplication.instance.currentPrivacyVersion(),
                DFLApplication.instance
                    .determineLanguage(DFLApplication.locale)
            ) || DFLApplication.instance.otPublishersHeadlessSDK.shouldShowBanner()
        }
    }

    private fun isStartedFromPush(): Boolean {
        // Missing arguments or a missing key both count as not started from a push.
        return arguments?.getBoolean("STARTED FROM PUSH", false) ?: false
    }

    /**
     * Skipped while the missing-Play-Services dialog is up, when opened from a push, or once the
     * application flag is set for this process.
     */
    private fun showLaunchFlowIfNeeded() {
        if (mainModel.isShowingMissingPlayServicesDialog || isStartedFromPush()) return

        if (DFLApplication.instance.hasShownAppLaunch) return

        // The branches are checked in priority order: forced update, privacy, favourite club,
        // followed clubs, login. Only the final branch sets hasShownAppLaunch, so the checks run
        // again on every later onViewCreated until none of them applies.
        when {
            featuresHelper.getForcedUpdate().value -> {
                findNavController().navigateToForcedUpdateScreen()
            }
            shouldShowOnboardingOrPrivacy() -> {
                navigateToPrivacyIntro()
            }
            mainModel.shouldShowFavoriteClubSelectionOnBoarding() -> {
                navigateToFavoriteClubOnboarding()
            }
            mainModel.shouldShowFollowedClubSelectionOnboarding() -> {
                navigateToFollowedClubsOnboarding()
            }
            mainModel.isLoginRequired() -> {
                navigateToLoginOnboarding()
            }
            else -> DFLApplication.instance.hasShownAppLaunch = true
        }
    }

    /**
     * Used only when the view model is created. It records whether recommendations were shown as a
     * side effect and throws if there is no tracking manager.
     */
    private fun checkRecommendationsFeature(): Boolean {
        val isAvailable = featuresHelper.isFeatureAvailable(Feature.RECOMMENDATIONS)
        val trackingManager = trackingManager
            ?: throw IllegalArgumentException("Required value was null.")
        trackingManager.trackShowRecommendations(isAvailable)
        return isAvailable
    }

    /**
     * Null id and title become empty strings, and a null type sends an empty type value.
     * triggerSource defaults to HOME.
     */
    @Suppress("LongParameterList")
    private fun navigateToArticle(
        articleUrl: String,
        id: String? = "",
        title: String? = "",
        type: MediaType? = null,
        triggerSource: TriggerSource = TriggerSource.HOME
    ) {
        findNavController().safeNavigate(
            MainNavGraphDirections.actionArticle(
                articleUrl,
                id.orEmpty(),
                title.orEmpty(),
                type?.value.orEmpty(),
                triggerSource.value
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is taken before it is detached, so cancel can still be called after the
        // RecyclerView lets go of it.
        val adapter = requiredBinding.rvHomeScreenItems.adapter as HomeItemsAdapter
        requiredBinding.rvHomeScreenItems.adapter = null
        adapter.cancel()
        // Cleared last. From here on requiredBinding throws until the next onCreateView.
        binding = null
    }

    override fun trackScreen(trackingManager: DFLTrackingManager) {
        // Stores the screen name on mainModel before sending both the screen view and the
        // additional screen event.
        mainModel.currentTrackingScreenName = currentScreenName

        trackingManager.trackScreenView(currentScreenName)
        trackingManager.logLorroviaScreenTrackingEvent(
            currentScreenName,
            requireContext()
        )
    }

    override fun onWebViewTeaserClick(
        teaserId: String,
        teaserUrl: String,
        isLoginRequired: Boolean,
        ctaType: CtaType
    ) {
        // The click is tracked before any branch, including the login wall and the unknown-CTA
        // case.
        viewModel.trackTeaserClickEvent(currentScreenName, teaserId)

        // Order matters: a login-gated teaser shows the login wall for logged-out users whatever
        // its ctaType. EXTERNAL opens outside the app, UNKNOWN is only logged, and every other
        // type opens the in-app web view.
        when {
            isLoginRequired && !mainModel.isUserLoggedIn() -> {
                openLoginWall(SCREEN_NAME_HOME)
            }
            ctaType == CtaType.EXTERNAL -> {
                val uri = Uri.parse(teaserUrl)
                openExternalUri(uri)
            }
            ctaType == CtaType.UNKNOWN -> {
                viewModel.logNonFatalError(
                    IllegalArgumentException("Unknown type received for teaser cta")
                )
            }
            else -> {
                findNavController().safeNavigate(
                    MainNavGraphDirections
                        .actionGlobalWebViewFragment(
                            teaserId,
                            teaserUrl
                        )
                )
            }
        }
    }

    private fun openExternalUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // When the context is null nothing starts. Any exception from startActivity, such as no
        // app handling the URI, is logged as non-fatal instead of being thrown.
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            viewModel.logNonFatalError(e)
        }
    }

    override fun onVideoClick(video: VideoItem) {
        // Videos open through the article screen with only their URL, so id and title are empty
        // and the type value is empty.
        navigateToArticle(
            articleUrl = video.contentUrl
        )
    }

    override fun onArticleClick(article: ArticleItem, isRecommended: Boolean) {
        val editorialNumber = article.editorialNumber
        val title = article.text
        if (isRecommended) {
            // Only recommended articles send the recommendation click event, keyed by content URL.
            trackingManager?.trackRecommendedArticleClickEvent(article.contentUrl)
        }

        navigateToArticle(
            articleUrl = article.contentUrl,
            id = editorialNumber,
            title = title,
            type = MediaType.ARTICLE
        )
    }

    override fun onArticleSlideClick(
        contentUrl: String,
        mediaTitle: String,
        mediaId: String,
        mediaPosition: Int
    ) {
        viewModel.trackTeaserClickEvent(
            currentScreenName,
            mediaTitle,
            mediaId,
            mediaPosition,
            MediaType.ARTICLE.value
        )
        // Slides pass their media id but an empty title to the article screen.
        navigateToArticle(contentUrl, mediaId, "", MediaType.ARTICLE)
    }

    override fun onBroadcastersClick(match: Match, broadcasters: List<Broadcaster>) {
        // A new dialog is made on each click and replaces the stored reference.
        BroadcasterDialogWrapper(layoutInflater, this).apply {
            setData(match, broadcasters)
            show()
            broadcasterDialog = this
        }
    }

    override fun onBroadcasterItemClick(
        broadcaster: Broadcaster,
        plannedKickOffInfoDate: Date?,
        index: Int
    ) {
        // index is not forwarded. The inherited overload receives the current screen name and the
        // last shown dialog.
        onBroadcasterItemClick(broadcaster, plannedKickOffInfoDate, currentScreenName, broadcasterDialog)
    }

    /**
     * Tracked first; login-gated events send logged-out users to the login wall instead of the
     * event screen.
     */
    override fun onEvratoTeaserClick(id: String, eventId: String, isLoginRequired: Boolean) {
        viewModel.trackTeaserClickEvent(currentScreenName, id)

        if (isLoginRequired && !mainModel.isUserLoggedIn()) {
            openLoginWall(SCREEN_NAME_HOME)
        } else {
            findNavController().safeNavigate(
                MainNavGraphDirections.actionGlobalEvratoFragment(eventId)
            )
        }
    }

    override fun onStoryClick(
        storyIds: List<String>,
        clickedSlideId: String,
        mediaTitle: String,
        mediaId: String,
        mediaPosition: Int,
        mediaType: StoryMediaType
    ) {
        viewModel.trackTeaserClickEvent(
            currentScreenName,
            mediaTitle,
            mediaId,
            mediaPosition,
            mediaType.value
        )
        // Passes the clicked slide, the full list of story ids and the view model's access token
        // to the stories deep-link target.
        deeplinkNavigator.navigate(
            DeeplinkTarget.Stories(
                DeeplinkTarget.Stories.StoriesArguments(clickedSlideId, storyIds, viewModel.getOktaAccessToken())
            )
        )
    }

    override fun onGamePlayNowClick(
        gameId: String,
        gameHandlerID: String?,
        gameUrl: String,
        gameFeatures: List<GameFeatureData>?
    ) {
        // The click is tracked whether or not the user is logged in. Only logged-in users reach
        // the game, and the feature list becomes an array for the navigation arguments.
        viewModel.trackGameClickEvent(gameId)
        if (mainModel.isUserLoggedIn()) {
            navigateToGame(
                gameID = gameId,
                gameHandlerID = gameHandlerID,
                gameURL = gameUrl,
                gameFeatures = gameFeatures?.toTypedArray()
            )
        } else {
            openLoginWall(SCREEN_NAME_HOME)
        }
    }

    override fun onTicketItemClick(ticketLink: String) {
        // Opens the ticket link in whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ticketLink)))
    }

    override fun onBottomNavItemReselected() {
        // Bottom-nav reselection scrolls the list back to the first cell.
        requiredBinding.rvHomeScreenItems.smoothScrollToPosition(0)
    }

    override fun onMatchItemClick(match: Match) {
        // These bundle keys are what the match centre destination reads; STARTED_FROM is always
        // Home, even on a club screen.
        val bundle = bundleOf(
            "STARTED_FROM" to SCREEN_NAME_HOME,
            "matchId" to match.dflMatchId,
            "matchDayId" to match.dflMatchdayId,
            "seasonId" to match.dflSeasonId,
            "competitionId" to match.dflCompetitionId
        )

        findNavController().safeNavigate(R.id.action_global_matchCenter, bundle)
    }

    override fun onTableRowClick(tableRow: TableRow) {
        tableRow.club.apply {
            // Tracked with the club's data library id, which is also the first navigation
            // argument.
            viewModel.trackHorizontalTableClubClick(dflDatalibraryClubId)
            findNavController().safeNavigate(
                MainNavGraphDirections.actionGlobalClub(
                    dflDatalibraryClubId,
                    threeLetterCode,
                    nameShort
                )
            )
        }
    }

    /**
     * Fixture and result snippets open the same matches screen and differ only in which match path
     * it scrolls to.
     */
    override fun onForwardButtonClick(snippetType: SnippetType) {
        when (snippetType) {
            SnippetType.TABLE_SNIPPET -> {
                viewModel.trackHorizontalTableFullClick()
                findNavController().safeNavigate(R.id.action_global_table)
            }
            SnippetType.FIXTURE_SNIPPET -> {
                findNavController().safeNavigate(
                    MainNavGraphDirections.actionGlobalMatches(
                        clubId = viewModel.getClubId(),
                        matchToScrollTo = viewModel.firstFixturePath
                    )
                )
            }
            SnippetType.RESULT_SNIPPET -> {
                findNavController().safeNavigate(
                    MainNavGraphDirections.actionGlobalMatches(
                        clubId = viewModel.getClubId(),
                        matchToScrollTo = viewModel.firstResultPath
                    )
                )
            }
            SnippetType.GOAL_CLIPS_SNIPPET -> {
                // Goal clips require login; logged-out users get the login wall and nothing else
                // runs.
                if (!mainModel.isUserLoggedIn()) return openLoginWall(SCREEN_NAME_HOME)

                // A club screen uses the club playlist titled with clubShortName and no subtitle.
                // Otherwise the favourites or competition playlist gets both titles. The screen
                // name becomes, for example, "Home/All Goals".
                if (viewModel.isClubScreen()) {
                    onAllVideosClick(
                        PlaylistType.ClubGoalClips(viewModel.getClubId()),
                        viewModel.allGoalsUrl.orEmpty(),
                        getString(
                            com.ixlalia.ui.R.string.club_goalClips_title,
                            viewModel.clubShortName
                        ),
                        "",
                        "$currentScreenName/All Goals"
                    )
                } else {
                    onAllVideosClick(
                        PlaylistType.FavoriteClubsOrCompetitionGoalClips(),
                        viewModel.allGoalsUrl.orEmpty(),
                        getString(com.ixlalia.ui.R.string.goalClipsList_title),
                        getString(
                            com.ixlalia.ui.R.string.goalClipsList_title_favoriteClubs
                        ),
                        "$currentScreenName/All Goals"
                    )
                }
            }
            // The games list receives the view model's access token.
            SnippetType.GAMES_SNIPPET -> {
                findNavController().safeNavigate(
                    MainNavGraphDirections
                        .actionGlobalToGames(viewModel.getOktaAccessToken())
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before showLaunchFlowIfNeeded, whose checks consult mainModel.
        mainModel.determineMandatoryLoginUser()

        showLaunchFlowIfNeeded()

        (activity as MainActivity).openDeferredDeeplink()

        with(requiredBinding) {
            swipeToRefresh.setOnRefreshListener {
                loadHomeScreen(fromPullToRefresh = true)
            }
            // Pull-to-refresh is enabled only on the main home screen, not on club overviews.
            swipeToRefresh.isEnabled = clubId == null

            onRetryDo {
                loadHomeScreen(fromPullToRefresh = false)
            }

            val context = requireContext()
            // Repository, push manager and tracking manager are required; if any is null,
            // IllegalArgumentException is thrown before the adapter exists.
            val repository = mainModel.repository
                ?: throw IllegalArgumentException("Required value was null.")
            val viewModel = viewModel
            val pushManager = DFLApplication.instance.pushManager
                ?: throw IllegalArgumentException("Required value was null.")
            val permissionsHelper = permissionsHelper
            // Seeds the adapter with any cells already in the view state, or an empty list on
            // first creation.
            val matchCellItems = viewModel.observableViewState.value?.homeItemCells.orEmpty()
            val epgService = DFLApplication.instance.epgService
            val trackingManager = trackingManager
                ?: throw IllegalArgumentException("Required value was null.")
            val adapter = HomeItemsAdapter(
                context,
                this@HomeFragment,
                this@HomeFragment,
                this@HomeFragment,
                repository,
                viewModel,
                pushManager,
                permissionsHelper,
                matchCellItems,
                epgService,
                trackingManager,
                viewLifecycleOwner,
                scrollStateHolder
                    ?: throw IllegalArgumentException("Required value was null."),
                this@HomeFragment
            )

            // The starting login feature comes from goal-clips availability; refreshLoginFeature
            // may later raise it to AVAILABLE.
            with(adapter) { loginFeature = featuresHelper.getGoalClipsAvailability() }
            with(rvHomeScreenItems) {
                setHasFixedSize(true)
                val layoutManager = LinearLayoutManager(requireContext())
                layoutManager.isItemPrefetchEnabled = true
                // Five rows are prefetched ahead when the list is first laid out.
                layoutManager.initialPrefetchItemCount = 5
                this.layoutManager = layoutManager
                this.adapter = adapter
                // The margin decoration receives the adapter as well as the context.
                addItemDecoration(HomeMarginDecoration(this.context, adapter))

                // Hooked up after the adapter and layout manager are set, so the holder attaches
                // to a complete RecyclerView.
                scrollStateHolder?.setupRecyclerView(this, this@HomeFragment)
            }

            // The first load is not a pull-to-refresh, so the spinner is driven only by the view
            // state.
            loadHomeScreen(fromPullToRefresh = false)

            // The push impression is sent at most once per view model, because the flag is set
            // before tracking. The trackingType argument may be null.
            if (arguments?.getBoolean("STARTED FROM PUSH") == true &&
                !viewModel.pushTrackingEventsSent
            ) {
                viewModel.pushTrackingEventsSent = true
                val trackingType = arguments?.getString("trackingType")
                this@HomeFragment.trackingManager?.trackPushNotificationImpression(trackingType)
            }
        }
    }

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
        // With no playlist type, club screens use the club goal clips and other screens the
        // favourites or competition clips.
        val type = playlistType ?: run {
            if (viewModel.isClubScreen()) {
                PlaylistType.ClubGoalClips(viewModel.getClubId())
            } else {
                PlaylistType.FavoriteClubsOrCompetitionGoalClips()
            }
        }
        // The playlistUrl and screenName arguments are ignored. Shorts use allShortsUrl, every
        // other type uses allGoalsUrl, and currentScreenName is sent instead.
        val xmlFile =
            if (type is PlaylistType.Shorts) viewModel.allShortsUrl else viewModel.allGoalsUrl
        super.onVideoClipClick(
            type,
            mediaId,
            xmlFile,
            loadSingleVideo,
            currentScreenName,
            mediaPosition,
            triggerName,
            sharedLinkUrl
        )
    }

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
        recommendedClips: List<VideoClip.RecommendedClip>?
    ) {
        // Passes everything through unchanged except the screen name, which is replaced with
        // currentScreenName.
        super.onRecommendedClipClick(
            playlistType,
            mediaId,
            playlistUrl,
            loadSingleVideo,
            currentScreenName,
            mediaPosition,
            triggerName,
            sharedLinkUrl,
            recommendationId,
            recommendationTrackingParams,
            recommendedClips
        )
    }

    override fun onShareVideoClick(
        videoClip: VideoClip,
        screenName: String?,
        mediaType: MediaType
    ) {
        // Always reports Home as the screen, even on a club overview.
        super.onShareVideoClick(videoClip, SCREEN_NAME_HOME, mediaType)
    }

    private fun loadHomeScreen(fromPullToRefresh: Boolean = false) {
        // Loads with the detected language and the competition currently stored on mainModel.
        viewModel.loadHomeScreen(
            DFLApplication.instance.detectedLanguage,
            mainModel.currentCompetition,
            fromPullToRefresh
        )
    }

    override fun onEnableNotifactionsFailed() {
        // Shown through the parent fragment manager with no tag.
        HomeFragmentOnEnableNotifactionsFailedClosure().show(parentFragmentManager, null)
    }

    /**
     * The screen-name constants prefix the tracking names. newInstance writes the same argument
     * keys that clubId and onCreateView read, storing clubSimpleName under "clubShortName".
     */
    companion object {
        const val SCREEN_NAME_CLUB = "Club"
        const val SCREEN_NAME_HOME = "Home"

        fun newInstance(
            clubId: String,
            clubThreeLetterCode: String,
            clubSimpleName: String
        ): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = bundleOf(
                "clubId" to clubId,
                "clubThreeLetterCode" to clubThreeLetterCode,
                "clubShortName" to clubSimpleName
            )
            return fragment
        }
    }
}

/*
 * Drives the main screen's startup and onboarding state. init prepares HTTP and Firebase App Check
 * once, starts loading the remote configuration, and rebuilds the app-wide tracking manager. The
 * configuration fills per-competition seasons, matchday numbers and ids, and pre/post competition
 * id lists, and it triggers broadcaster prefetching. Onboarding and login decisions read and write
 * flags through Persistence and AuthClient. currentCompetition is lateinit and is set by a
 * collector started at construction, so buildTrackingManager throws if init runs before that
 * collector has emitted.
 */
package com.ixlalia

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import com.ixlalia.account.AuthClient
import com.ixlalia.feature.FeatureAvailability
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.model.Season
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.provider.PrivacySettingsFacade
import com.ixlalia.privacy.sdks.AdjustSdk
import com.ixlalia.repository.Repository
import com.ixlalia.util.stage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import java.lang.ref.WeakReference
import java.util.Date
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Only persistence and the privacy facade come through the constructor; the other collaborators
 * are resolved lazily through Koin on first access.
 */
@Suppress("TooManyFunctions")
class MainViewModel(
    private val persistence: Persistence,
    privacySettingsFacade: PrivacySettingsFacade,
) : ViewModel(),
    KoinComponent {

    var onboardingEventTracked = false
    var isShowingMissingPlayServicesDialog = false
    /**
     * Held strongly until replaced; onSkipButtonClick returns null while no listener has been set.
     */
    private var skipButtonClickListener: SkipButtonClickListener? = null
    /**
     * These two guard flags stop prepareHttp and App Check installation from repeating;
     * shutdownNetworking clears both so the next init repeats setup.
     */
    private var networkingPrepared = false
    private var appCheckInstalled = false
    var currentTrackingScreenName: String? = null
    lateinit var currentCompetition: DFLApplication.Companion.Competitions
    var mockTime: Date? = null
    /**
     * onCleared restores the three ad ids to these initial values.
     */
    var tableAdId = "YOUR_TABLE_AD_UNIT_ID"
    var moreAdId = "YOUR_SIDEBAR_AD_UNIT_ID"
    var matchesAdId = "YOUR_MATCHES_AD_UNIT_ID"

    /**
     * Nullable, and each use is null-safe, so without a binding the configuration load, cache
     * clearing and notification saving are all skipped.
     */
    val repository: Repository? by inject()
    private val authClient: AuthClient by inject()
    private val featuresHelper: FeaturesHelper by inject()
    private val amplitude: Amplitude by inject()
    private val firebaseAnalytics by inject<FirebaseAnalytics>()
    private val adjustSdk by inject<AdjustSdk>()

    /**
     * init resets this to false.
     */
    val canContinue = MutableLiveData<Boolean>()
    /**
     * Keyed by competition id and filled by loadConfiguration; a linked map keeps insertion order
     * when it is handed to persistence.
     */
    private val seasonsByCompetition: MutableMap<String, Season> = linkedMapOf()

    private val privacySettingsFlow = privacySettingsFacade.getState().asFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val appEventFlow = MutableSharedFlow<AppEvent>()
    val appEvent: SharedFlow<AppEvent> = appEventFlow

    /**
     * Runs in viewModelScope, so updates to currentCompetition stop when the ViewModel is cleared.
     */
    init {
        persistence.observeCurrentCompetition()
            .onEach { currentCompetition = it }
            .launchIn(viewModelScope)
    }

    /**
     * Both competitions start at matchday 1 until a configuration result overwrites them.
     */
    var currentMatchdayNumber = hashMapOf(
        DFLApplication.Companion.Competitions.BUNDESLIGA to 1,
        DFLApplication.Companion.Competitions.BUNDESLIGA2 to 1
    )

    /**
     * Starts empty and only gains entries from configuration results.
     */
    var currentMatchdayId =
        EnumMap<DFLApplication.Companion.Competitions, String>(DFLApplication.Companion.Competitions::class.java)
    /**
     * Keyed by the licensing id from the configuration; the provide functions fall back to an
     * empty list for unknown ids.
     */
    private val postCompetitionIdsByCompetition = HashMap<String, List<String>>()
    private val preCompetitionIdsByCompetition = HashMap<String, List<String>>()

    /**
     * Built during construction, after privacySettingsFlow exists; the readiness flags are read
     * only when a collector starts.
     */
    val initState: Flow<InitState> = createInitStateFlow()

    // Combines the networking readiness (read once on collection) with the privacy settings state
    private fun createInitStateFlow(): Flow<InitState> {
        // combine re-emits on each privacy state change but keeps the single readiness value, so
        // later flag changes are not seen by an ongoing collection.
        return (
            flow {
                emit(networkingPrepared && appCheckInstalled)
            }.combine(
                privacySettingsFlow,
                MainViewModelInitState()
            )
            )
    }

    /**
     * Replaces the application's tracking manager on each call. Consents are hidden when no
     * privacy onboarding is due. followedClubs joins subscribed matches with commas, so ["a","b"]
     * gives "a,b". seasonId is empty until a season is stored for the current competition.
     */
    private fun buildTrackingManager() {
        DFLApplication.Companion
            .getInstance()
            .trackingManager = DFLTrackingManager(
            firebaseAnalytics = firebaseAnalytics,
            amplitude = amplitude,
            adjustSdk = adjustSdk,
            langCode = DFLApplication.Companion
                .getInstance()
                .getString(com.ixlalia.ui.R.string.language_code_iso639_1),
            hideConsents = !shouldShowPrivacyPolicyOnboardingFor(
                DFLApplication.Companion
                    .getInstance()
                    .currentPrivacyVersion(),
                DFLApplication.Companion
                    .getInstance()
                    .determineLanguage(DFLApplication.Companion.locale)
            ),
            physicalSubscription = DFLApplication.Companion
                .getInstance()
                .pushManager?.deviceRegistered() == true,
            followedClubs = persistence.subscribedMatches().joinToString(","),
            seasonId = seasonsByCompetition[currentCompetition.getDflCompetitionId()]?.dflDatalibrarySeasonId ?: "",
            persistence = persistence,
            surveySdk = DFLApplication.Companion
                .getInstance()
                .surveySdk,
            installation = DFLApplication.Companion
                .getInstance()
                .installation.id,
            applicationScope = DFLApplication.Companion
                .getInstance()
                .applicationScope
        )
    }

    /**
     * Each setup step is guarded separately, but loadConfiguration runs on every call and starts
     * another collector each time.
     */
    private fun prepareNetworking(httpTimeoutSeconds: Long) {
        if (!networkingPrepared) {
            DFLApplication.Companion
                .getInstance()
                .prepareHttp(httpTimeoutSeconds)
            networkingPrepared = true
        }
        if (!appCheckInstalled) {
            installAppCheck()
        }
        loadConfiguration()
    }

    private fun isAppLaunchShown(): Boolean =
        DFLApplication.Companion
            .getInstance()
            .hasShownAppLaunch

    /**
     * Prefetches run one after another for each id in the given order.
     */
    private suspend fun prefetchBroadcasters(
        competitionIds: List<String>,
        seasonId: String,
        matchdayId: String
    ) {
        val epgService =
            DFLApplication.Companion
                .getInstance()
                .epgService
        competitionIds.forEach { competitionId ->
            epgService.prefetchBroadcasters(
                competitionId = competitionId,
                seasonId = seasonId,
                matchDayId = matchdayId
            )
        }
    }

    @Suppress("NestedBlockDepth")
    private fun loadConfiguration() {
        // Only Success results are processed, and only contests whose key matches a known
        // competition id. Failures go to MainViewModelConfigErrorHandler, after which this
        // collection ends.
        repository?.configuration()?.onEach { result ->
            if (result is Result.Success) {
                result.data.contests
                    .filter { contest ->
                        DFLApplication.Companion.Competitions.entries
                            .map { it.getDflCompetitionId() }
                            .contains(contest.key)
                    }
                    .forEach { (licensingId, data) ->
                        val season = data.season
                        val seasonId = season.dflDatalibrarySeasonId
                        val dflMatchdayId = data.matchday.dflDatalibraryMatchdayId
                        val competition =
                            DFLApplication.Companion.Competitions.fromCompetitionId(licensingId)
                        seasonsByCompetition[competition.getDflCompetitionId()] = data.season
                        currentMatchdayNumber[competition] = data.matchday.matchdayNumber
                        currentMatchdayId[competition] = data.matchday.matchdayId
                        postCompetitionIdsByCompetition[licensingId] = data.post
                        preCompetitionIdsByCompetition[licensingId] = data.pre
                        // Builds the prefetch list as licensing id, then pre ids, then post ids; a
                        // key "c" with pre ["p"] and post ["q"] gives ["c","p","q"].
                        val compet = ArrayList<String>()
                        compet.add(licensingId)
                        compet.addAll(data.pre)
                        compet.addAll(data.post)
                        // This suspends inside onEach, so the next contest and the next
                        // configuration result wait for the prefetches to finish.
                        prefetchBroadcasters(compet, seasonId, dflMatchdayId)
                    }
                // Persists the whole map, including entries from earlier results.
                persistence.setSeasons(seasonsByCompetition)
            }
        }?.catch(MainViewModelConfigErrorHandler())?.launchIn(viewModelScope)
    }

    private fun installAppCheck() {
        // Development and approval stages use the debug provider; every other stage uses Play
        // Integrity.
        val playIntegrityFactory =
            if (stage.isDevelopment || stage.isApproval)
                DebugAppCheckProviderFactory.getInstance()
            else
                PlayIntegrityAppCheckProviderFactory.getInstance()
        FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(playIntegrityFactory)
        appCheckInstalled = true
    }

    /**
     * Runs its decision only once, because later calls return as soon as persistence reports it
     * determined.
     */
    fun determineMandatoryLoginUser() {
        if (persistence.isMandatoryLoginDetermined()) {
            return
        }
        // Login is mandatory only when the accepted privacy version is "None" and followed-club
        // onboarding is still pending.
        val mandatory = (
            persistence.acceptedPrivacyVersion() == "None" &&
                shouldShowFollowedClubSelectionOnboarding()
            )
        // Users without mandatory login have favorite-club selection marked done through
        // persistence.
        if (!mandatory) {
            persistence.selectOrSkipFavoriteClubSelection()
        }
        persistence.setLoginMandatory(mandatory)
    }

    fun fetchEPGDataIfNeeded() {
        val epgService = DFLApplication.Companion.getInstance().epgService
        if (epgService.areCachedBroadcastersInitialized()) {
            return
        } else {
            // The retry block runs on the IO dispatcher only while the broadcaster cache is
            // uninitialized.
            viewModelScope.launch(Dispatchers.IO, block = MainViewModelRetryBroadcasters(epgService))
        }
    }

    /**
     * Reads the persisted competition, not the currentCompetition field.
     */
    fun getCurrentCompetitionId(): String = persistence.getCurrentCompetition().getDflCompetitionId()

    /**
     * Uses persisted seasons, unlike getFirstMatchdayStart, which uses the in-memory map and so
     * returns null until this instance has loaded a configuration.
     */
    fun getCurrentSeason(): Season? {
        return persistence.getSeasons()[getCurrentCompetitionId()]
    }

    fun getCurrentSeasonId(): String {
        return getCurrentSeason()?.dflDatalibrarySeasonId ?: ""
    }

    fun getFirstMatchdayStart(): Date? {
        return seasonsByCompetition[getCurrentCompetitionId()]?.firstMatchdayStart
    }

    /**
     * Prepares networking if needed, sets up the tracking manager and tracks the goal clips entry point.
     *
     * @param httpTimeoutSeconds the HTTP timeout in seconds (optional, defaults to 10)
     */
    fun init(httpTimeoutSeconds: Long = 10) {
        canContinue.value = false
        // Either missing flag triggers setup, and prepareNetworking then skips whichever step is
        // already done.
        if (!networkingPrepared || !appCheckInstalled) {
            prepareNetworking(httpTimeoutSeconds)
        }
        buildTrackingManager()
        // The when covers every availability value, so each launch tracks exactly one entry point.
        val goalClipEntryPointTracking = when (featuresHelper.getGoalClipsAvailability()) {
            FeatureAvailability.UNAVAILABLE -> "original"
            FeatureAvailability.AVAILABLE_LOGIN_REQUIRED -> "home_goalClipsSnippet_displayedLoggedIn"
            FeatureAvailability.AVAILABLE -> "home_goalClipsSnippet_displayedFree"
        }
        DFLApplication.Companion.getInstance().trackingManager?.trackGoalClipLaunch(goalClipEntryPointTracking)
    }

    /**
     * True only after the app launch has been shown, login is mandatory, and the user is logged
     * out.
     */
    fun isInAppLoginRequired(): Boolean = isAppLaunchShown() && isLoginRequired()

    fun isInOnboarding(): Boolean = !isAppLaunchShown()

    fun isLoginMandatory(): Boolean = persistence.isLoginMandatory()

    fun isLoginRequired(): Boolean {
        return isLoginMandatory() && !isUserLoggedIn()
    }

    fun isUserLoggedIn() = authClient.isLoggedIn()

    /**
     * Clears the repository cache, resets the ad ids and mockTime, then destroys the application
     * instance.
     */
    override fun onCleared() {
        super.onCleared()
        L.i("MainViewModel", "CLEARED !")
        repository?.clearCache()
        tableAdId = "YOUR_TABLE_AD_UNIT_ID"
        moreAdId = "YOUR_SIDEBAR_AD_UNIT_ID"
        matchesAdId = "YOUR_MATCHES_AD_UNIT_ID"
        mockTime = null
        DFLApplication.Companion
            .getInstance()
            .destroy()
    }

    fun onSkipButtonClick(): Unit? =
        skipButtonClickListener?.onSkipButtonClick()

    fun providePostCompetitionIds(currentCompetitionId: String) =
        postCompetitionIdsByCompetition[currentCompetitionId] ?: listOf()

    fun providePreCompetitionIds(currentCompetitionId: String) =
        preCompetitionIdsByCompetition[currentCompetitionId] ?: listOf()

    /**
     * Does nothing for logged-out users; the weak reference lets the listener be collected while
     * the refresh runs.
     */
    fun refreshTokenIfNeeded(listener: WeakReference<AuthClient.RefreshTokenListener>) {
        if (authClient.isLoggedIn()) {
            viewModelScope.launch {
                authClient.refreshAccessToken(listener)
            }
        }
    }

    fun saveNotificationsSettings() {
        repository?.let { repository ->
            val optOuts = persistence.getNotificationsSettings()
            // The opt-outs are read before the launch, so changes made afterwards are not part of
            // this save.
            viewModelScope.launch(block = MainViewModelSaveOptOuts(repository, optOuts))
        }
    }

    fun sendAppEvent(event: AppEvent) {
        // Launching lets callers return without suspending on emit.
        viewModelScope.launch {
            appEventFlow.emit(event)
        }
    }

    fun setOnSkipButtonClickListener(listener: SkipButtonClickListener) {
        skipButtonClickListener = listener
    }

    fun shouldShowFavoriteClubSelectionOnBoarding(): Boolean {
        // A postponed club selection forces the onboarding even when a selection was already made
        // or skipped.
        return persistence.clubSelectionPostponed() ||
            !persistence.favoriteClubSelectedOrSkipped()
    }

    fun shouldShowFollowedClubSelectionOnboarding(): Boolean {
        return persistence.clubSelectionPostponed() ||
            !persistence.followedClubsSetOrSkipped()
    }

    /**
     * With accepted "2"/"de" and current "2"/"en", the language differs, so this returns true.
     */
    fun shouldShowPrivacyPolicyOnboardingFor(currentVersion: String, currentLanguage: String): Boolean =
        currentVersion != persistence.acceptedPrivacyVersion() ||
            currentLanguage != persistence.acceptedPrivacyLanguage()

    /**
     * Only clears the guard flags; the next init runs HTTP preparation and App Check installation
     * again.
     */
    fun shutdownNetworking() {
        appCheckInstalled = false
        networkingPrepared = false
    }

    fun switchCompetition(competition: DFLApplication.Companion.Competitions) {
        // currentCompetition updates only when the persistence observation started at construction
        // emits the change.
        persistence.selectCompetition(competition)
    }

    fun toggleMandatoryLogin(context: Context) {
        // The toast reads the new value, so it shows "New user active" once login becomes
        // mandatory.
        persistence.setLoginMandatory(!isLoginMandatory())
        Toast.makeText(
            context,
            (if (isLoginMandatory()) "New" else "Old") +
                " user active",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns null when no tracking manager has been built.
     */
    fun trackError(error: Throwable): Unit? =
        DFLApplication.Companion.getInstance().trackingManager?.logNonFatalError(error)
}

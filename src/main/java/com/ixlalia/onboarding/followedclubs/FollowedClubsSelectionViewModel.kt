/*
 * Backs the followed-clubs selection screen: it loads club lists for the active competition, marks
 * which clubs are favorite or followed, and exposes the result as a view state. A persisted
 * competition flow drives loading, and each emission cancels the previous load and starts a new
 * one. The path taken depends on whether the app launch has already been shown: either both
 * competitions are fetched, or an onboarding load runs under a three-second limit and skips
 * selection on timeout. Selection edits go to an in-memory id set, while tracking and permission
 * calls are passed through to helpers.
 */
package com.ixlalia.onboarding.followedclubs

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EventCategory
import com.ixlalia.PushNotificationType
import com.ixlalia.Resource
import com.ixlalia.State
import com.ixlalia.UserPropertiesStatus
import com.ixlalia.ViewStateProvider
import com.ixlalia.model.club.Club
import com.ixlalia.onboarding.favoriteclub.GetOktaFavoriteClubIdUseCase
import com.ixlalia.onboarding.favoriteclub.UpdateFavoriteClubUseCase
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Holds selection state for favorite and followed clubs and publishes the club cells through
 * observableViewState.
 */
class FollowedClubsSelectionViewModel(
    internal val repository: Repository,
    private val persistence: Persistence,
    private val permissionsHelper: PermissionsHelper,
    private val getOktaFavoriteClubIdUseCase: GetOktaFavoriteClubIdUseCase,
    private val updateFavoriteClubUseCase: UpdateFavoriteClubUseCase,
    private val trackingManager: DFLTrackingManager?,
    private val language: String,
    private val hasShownAppLaunch: Boolean,
) : ViewModel(), ViewStateProvider<FollowedClubsSelectionViewState> {

    /**
     * Current load coroutine, kept so that a competition change can cancel it before starting the
     * next load.
     */
    private var loadJob: Job? = null
    /**
     * Despite its name, this holds every club passed to addClubs, not only the chosen ones;
     * lookups for the favorite club and favoriteAndFollowedClubs search it.
     */
    private val selectedClubs = mutableSetOf<Club>()
    val skipForNow = MutableLiveData<Boolean>()

    /**
     * toMutableSet makes a new set, so select and unselect calls change only this copy, not the
     * persisted ids.
     */
    private val favoriteAndFollowedClubIds = persistence.favAndFollowedClubsDFLIds.toMutableSet()

    /**
     * On first launch the stored favorite id is used; otherwise the use case is asked and a null
     * result becomes an empty string, which matches no club id.
     */
    private suspend fun resolveFavoriteClubId(): String {
        val favId = if (isFirstAppLaunch()) {
            persistence.favoriteClubDFLId
        } else {
            getOktaFavoriteClubIdUseCase.execute().orEmpty()
        }
        return favId
    }

    /**
     * True when the launch screen has not been shown; hasShownAppLaunch is fixed at construction,
     * so this never changes.
     */
    private val firstAppLaunch: Boolean by lazy { !hasShownAppLaunch }

    private fun isFirstAppLaunch(): Boolean {
        return firstAppLaunch
    }

    /**
     * Starts in Loading with no cells until the first competition emission leads to a publish or
     * an error.
     */
    private val viewState = MutableLiveData(
        FollowedClubsSelectionViewState(
            state = State.Loading,
            clubCells = emptyList()
        )
    )

    init {
        // Collected in viewModelScope, so every competition change triggers a reload and
        // collection stops when the ViewModel is cleared.
        persistence.observeCurrentCompetition()
            .onEach(::onCompetitionChanged)
            .launchIn(viewModelScope)
    }

    private fun onCompetitionChanged(activeCompetition: DFLApplication.Companion.Competitions) {
        // Cancels the load for the previous competition before the state is reset and a new load
        // starts.
        loadJob?.cancel()
        viewState.value = viewState.value?.copy(state = State.Loading)
        // Once the launch screen has been shown, both competitions load with no time limit;
        // otherwise the onboarding load runs with a timeout.
        if (hasShownAppLaunch) {
            loadClubsForMoreSection(activeCompetition, language)
        } else {
            loadClubsForOnBoarding(activeCompetition, language)
        }
    }

    private fun loadClubsForMoreSection(competitions: DFLApplication.Companion.Competitions, selectedLanguage: String) {
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        viewState.value = viewState.value?.copy(state = State.Loading)
        loadJob = viewModelScope.launch {
            // Both competitions are fetched one after the other, whichever competition is active,
            // so addClubs can collect clubs from both.
            val bundesligaClubsRequest = repository.getClubs(
                language = selectedLanguage,
                competition = DFLApplication.Companion.Competitions.BUNDESLIGA
            )
            val bundesliga2ClubsRequest = repository.getClubs(
                language = selectedLanguage,
                competition = DFLApplication.Companion.Competitions.BUNDESLIGA2
            )

            // A null request gives a null status, so that pair matches neither listed case and
            // falls to the generic error.
            val requestStatuses = bundesligaClubsRequest?.status to bundesliga2ClubsRequest?.status

            when (requestStatuses) {
                Resource.Status.SUCCESS to Resource.Status.SUCCESS -> {
                    // Clubs from both lists go into selectedClubs, so the favorite can be found
                    // even if it plays in the other competition.
                    addClubs(bundesligaClubsRequest?.data)
                    addClubs(bundesliga2ClubsRequest?.data)

                    // Only the active competition's list becomes cells; for any other competition
                    // nothing is published and the state stays Loading.
                    when (competitions) {
                        DFLApplication.Companion.Competitions.BUNDESLIGA -> {
                            publishClubs(bundesligaClubsRequest?.data)
                        }
                        DFLApplication.Companion.Competitions.BUNDESLIGA2 -> {
                            publishClubs(bundesliga2ClubsRequest?.data)
                        }
                        else -> Unit
                    }
                }
                // Only the first request's error is shown; requireNotNull throws if that error is
                // missing.
                Resource.Status.ERROR to Resource.Status.ERROR -> {
                    viewState.value = viewState.value?.copy(
                        state = State.Error(requireNotNull(bundesligaClubsRequest?.error))
                    )
                }
                else -> {
                    // Mixed results, for example SUCCESS with ERROR, end here with an error that
                    // carries no detail.
                    viewState.value =
                        viewState.value?.copy(state = State.Error(Exception()))
                }
            }
        }
    }

    private fun loadClubsForOnBoarding(competitions: DFLApplication.Companion.Competitions, selectedLanguage: String) {
        loadJob = viewModelScope.launch {
            try {
                // The block gets 3000 ms; when it runs out, the TimeoutCancellationException is
                // caught below, and other exceptions are not caught here.
                withTimeout(
                    3000L,
                    FollowedClubsSelectionViewModelLoadClubsForOnBoardingClosure1x1(
                        competitions,
                        this@FollowedClubsSelectionViewModel,
                        selectedLanguage
                    )
                )
            } catch (exception: TimeoutCancellationException) {
                // Clubs could not be loaded in time: skip the club selection
                trackingManager?.logOnboardingTrackingEvent(
                    action = "Skip club onboarding",
                    additionalValue = "Time-out"
                )
                // Without this call the screen would stay in Loading after a timeout.
                postponeClubsSelection()
            }
        }
    }

    /**
     * Runs in its own coroutine, so cancelling loadJob does not stop a publish that has already
     * started.
     */
    internal fun publishClubs(clubs: List<Club>?) {
        viewModelScope.launch {
            val favId = resolveFavoriteClubId()
            // If favId matches no loaded club, find returns null and null is passed to the use
            // case.
            updateFavoriteClub(favId)
            val clubCells =  mutableListOf<ClubSelectionAdapter.ClubCell>()

            if (clubs != null) {
                clubCells.addAll(clubs.map {
                    // With favId "X", the club whose id is "X" becomes a FAVORITE_CLUB cell and is
                    // always selected; every other club is selected only if its id is in the id
                    // set.
                    val isFavClub = it.dflDatalibraryClubId == favId
                    ClubSelectionAdapter.ClubCell(
                        viewType = if (isFavClub) {
                            ClubSelectionAdapter.ClubSelectionViewType.FAVORITE_CLUB
                        } else {
                            ClubSelectionAdapter.ClubSelectionViewType.FOLLOWED_CLUB
                        },
                        club = it,
                        isSelected = isFavClub || isFavoriteOrFollowedClubSelected(it.dflDatalibraryClubId)
                    )
                })
            }

            // A null club list still produces Content, just with no cells.
            viewState.value = viewState.value?.copy(
                state = State.Content, 
                clubCells = clubCells
            )
        }
    }

    internal fun postponeClubsSelection() {
        // The postpone flag is stored before skipForNow tells observers to leave the screen;
        // LiveData.value must be set on the main thread, which viewModelScope uses.
        persistence.postponeClubsSelectionDueToBadNetwork(true)

        skipForNow.value = true
    }

    fun isAnyClubSelected(): Boolean {
        // Counts the ids in the in-memory set, which includes the favorite's id if the persisted
        // set held it.
        return favoriteAndFollowedClubsCount > 0
    }

    fun isFavoriteClubSelected(): Boolean {
        // Reads the stored favorite id directly, not the id resolved from the use case.
        return favoriteClubId.isNotBlank()
    }

    internal fun addClubs(newClubs: List<Club>?) {
        selectedClubs.addAll(newClubs ?: emptyList())
    }

    private suspend fun updateFavoriteClub(favoriteClubId: String) {
        val favoriteClub = selectedClubs.find { it.dflDatalibraryClubId == favoriteClubId }
        updateFavoriteClubUseCase.execute(favoriteClub, false)
    }

    override val observableViewState: LiveData<FollowedClubsSelectionViewState>
        get() = viewState

    val favoriteAndFollowedClubs: List<Club>
        get() = selectedClubs.filter { club ->
            isFavoriteOrFollowedClubSelected(club.dflDatalibraryClubId)
        }

    val favoriteAndFollowedClubsCount: Int
        get() = favoriteAndFollowedClubIds.size

    val favoriteClubId: String
        get() = persistence.favoriteClubDFLId

    fun isFavoriteOrFollowedClubSelected(dflClubId: String): Boolean {
        return favoriteAndFollowedClubIds.contains(dflClubId)
    }

    fun selectFollowedClub(dflClubId: String): Boolean {
        // Returns false when the id was already selected, so a repeated tap has no effect.
        return favoriteAndFollowedClubIds.add(dflClubId)
    }

    fun unselectFollowedClub(dflClubId: String): Boolean {
        // Returns false when the id was not selected.
        return favoriteAndFollowedClubIds.remove(dflClubId)
    }

    fun unselectAllFollowedClubs() {
        return favoriteAndFollowedClubIds.clear()
    }

    fun trackFollowedClubSelection(eventCategory: EventCategory) {
        trackingManager?.trackFollowedClubSelection(
            followedClubIds = persistence.followedClubsDFLIds,
            eventCategory = eventCategory
        )
    }

    fun trackFollowedClubs() {
        trackingManager?.setUserFollowedAdditionalClubs()
    }

    fun trackOnboardingCompetitionSwitch(selectedCompetition: DFLApplication.Companion.Competitions) {
        trackingManager?.trackOnboardingCompetitionSwitch("Sign Up Follow Club Selection", selectedCompetition)
    }

    fun trackOnboardingNavigateBack() {
        trackingManager?.trackOnboardingNavigateBack("Sign Up Follow Club Selection")
    }

    fun trackPrivacyPolicy() {
        trackingManager?.trackPrivacyPolicy("Sign Up Follow Club Selection", EventCategory.ONBOARDING)
    }

    fun trackPushNotificationActivate(isGranted: Boolean) {
        trackingManager?.let {
            it.trackPushNotificationActivate(
                granted = isGranted,
                profileCreationScreenName = "Sign Up Follow Club Selection",
                pushNotificationsType = listOf(PushNotificationType.GENERAL)
            )

            // The user property mirrors the grant result: ENABLED when granted, DISABLED
            // otherwise.
            it.setUserPushNotificationStatus(
                if (isGranted) {
                    UserPropertiesStatus.ENABLED
                } else {
                    UserPropertiesStatus.DISABLED
                }
            )
        }
    }

    fun trackScreenView() {
        trackingManager?.trackScreenView("Onboarding/Select club")
    }

    fun trackTermsOfService() {
        trackingManager?.trackTermsOfService("Sign Up Follow Club Selection", EventCategory.ONBOARDING)
    }

    fun isPushPermissionRequestRequired(): Boolean {
        return permissionsHelper.isPushPermissionRequestRequired()
    }

    /**
     * Callers must check for API level 33 before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestPushPermission(notificationsPermissionLauncher: ActivityResultLauncher<String>) {
        permissionsHelper.requestPushPermission(notificationsPermissionLauncher)
    }

    /**
     * Sends the given id as the action and the club code as the extra value.
     */
    fun logOnboardingTrackingEvent(id: String, clubThreeLetterCode: String) {
        trackingManager?.logOnboardingTrackingEvent(action = id, additionalValue = clubThreeLetterCode)
    }
}

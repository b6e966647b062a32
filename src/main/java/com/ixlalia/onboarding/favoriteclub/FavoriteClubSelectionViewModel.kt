/*
 * Drives the favorite-club picker by watching the current competition in persistence, loading that
 * competition's clubs from the repository under a timeout, and publishing a view state of club
 * cells with the stored favorite marked selected. A failed load, a competition other than the two
 * handled ones, or a timeout postpones the selection and sets skipForNow.
 * commitFavoriteClubSelection saves the chosen club and then branches on hasShownAppLaunch: the
 * preference screen resubscribes push topics, while onboarding updates its own flags. A separate
 * timer runs only during onboarding and sets observableSelectionTimer to true after
 * SELECTION_TIMEOUT unless it is reset first.
 */
package com.ixlalia.onboarding.favoriteclub

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.AppLogger
import com.ixlalia.DFLApplication
import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.EventCategory
import com.ixlalia.Resource
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.model.club.Club
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

class FavoriteClubSelectionViewModel(
    private val repository: Repository,
    private val persistence: Persistence,
    private val permissionsHelper: PermissionsHelper,
    private val updateFavoriteClubUseCase: UpdateFavoriteClubUseCase,
    private val getOktaFavoriteClubIdUseCase: GetOktaFavoriteClubIdUseCase,
) : ViewModel(), ViewStateProvider<FavoriteClubSelectionViewState> {

    private var selectionTimerJob: Job? = null
    private val selectionTimer = MutableLiveData(false)
    val observableSelectionTimer: LiveData<Boolean> = selectionTimer

    override val observableViewState: LiveData<FavoriteClubSelectionViewState>
        get() = viewStateLiveData

    /**
     * Last published state; updateViewState compares new states against it so equal states are not
     * emitted again.
     */
    private var viewState = FavoriteClubSelectionViewState(State.Loading, emptyList())

    private val viewStateLiveData = MutableLiveData(viewState)

    private val trackingManagerLazy = lazy { DFLApplication.getInstance().trackingManager }

    private var clubsLoadJob: Job? = null

    /* True when club selection happens from the Preferences screen. False when club selection happens during onboarding */
    private var hasShownAppLaunch = DFLApplication.getInstance().hasShownAppLaunch
    var selectedClub: Club? = null

    val skipForNow = MutableLiveData<Boolean>()

    /**
     * Grows with every successful load and is never cleared, so after a competition switch it
     * still holds the earlier competition's clubs; autoSelectFavoriteClub searches this set.
     */
    private val loadedClubs = mutableSetOf<Club>()

    init {
        // Every emitted competition triggers a reload, and loadClubs cancels any load still
        // running.
        persistence.observeCurrentCompetition().onEach { competition ->
            loadClubs(competition)
        }.launchIn(viewModelScope)
    }

    private fun loadClubs(competitions: Competitions) {
        // Cancelling first keeps a slower earlier load from publishing stale clubs after a quick
        // competition switch.
        clubsLoadJob?.cancel()
        AppLogger.i("ClubSelectionViewModel", "Loading Clubs from repository")

        updateViewState(viewState.copy(state = State.Loading))
        clubsLoadJob = viewModelScope.launch {
            try {
                // 3000 ms; when it expires, the TimeoutCancellationException caught below logs a
                // skip event and postpones the selection.
                withTimeout(1000 * 3) {
                    // Any other competition yields null, so the status check below fails and the
                    // selection is postponed.
                    val loadJob = when (competitions) {
                        Competitions.BUNDESLIGA -> repository.getClubs(
                            DFLApplication.getInstance().detectedLanguage, Competitions.BUNDESLIGA
                        )
                        Competitions.BUNDESLIGA2 -> repository.getClubs(
                            DFLApplication.getInstance().detectedLanguage, Competitions.BUNDESLIGA2
                        )
                        else -> null
                    }

                    if (loadJob?.status == Resource.Status.SUCCESS) {
                        // onClubsLoaded starts its own coroutine, so building the cells is neither
                        // bounded by the timeout nor cancelled with clubsLoadJob.
                        onClubsLoaded(loadJob.data)
                    } else {
                        postponeSelection()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                DFLApplication.getInstance().trackingManager?.logOnboardingTrackingEvent(
                    action = "Skip club onboarding",
                    additionalValue = "Time-out",
                )
                postponeSelection()
            }
        }
    }

    private fun onClubsLoaded(clubs: List<Club>?) {
        val cells = mutableListOf<FavoriteClubSelectionAdapter.FavoriteClubCell>()

        // Filled before the coroutine starts so autoSelectFavoriteClub can already find the new
        // clubs.
        if (clubs != null) loadedClubs.addAll(clubs)

        viewModelScope.launch {
            autoSelectFavoriteClub()

            if (clubs != null) {
                cells += clubs.map {
                    // Only the first club whose id equals the stored favorite is adopted, and an
                    // existing selection is kept; if the third club matches, the first two cells
                    // compare against null and are unselected, and the third cell is selected.
                    if (selectedClub == null) {
                        if (it.dflDatalibraryClubId == persistence.getFavoriteClubDFLId()) {
                            selectedClub = it
                        }
                    }

                    FavoriteClubSelectionAdapter.FavoriteClubCell(
                        it,
                        selectedClub == it,
                    )
                }
            }

            // A null club list still ends in Content, with an empty cell list.
            updateViewState(viewState.copy(state = State.Content, clubCells = cells))
        }
    }

    private fun updateViewState(newViewState: FavoriteClubSelectionViewState) {
        if (viewState != newViewState) {
            viewState = newViewState
            viewStateLiveData.value = newViewState
        }
    }

    fun clearSelectedCell() {
        // Mutates the published cells in place without emitting a new state, so observers see the
        // change only when they read the cells again.
        viewState.clubCells.forEach { it.selected = false }
        selectedClub = null
    }

    fun commitFavoriteClubSelection() {
        viewModelScope.launch {
            // Snapshot so a selection change during the suspending calls below cannot alter what
            // gets committed.
            val favoriteClub = selectedClub

            updateFavoriteClubUseCase.execute(favoriteClub, hasShownAppLaunch)

            // No selection is reported as an empty id.
            getTrackingManager()?.setFavoriteClub(favoriteClub?.dflDatalibraryClubId ?: "")

            if (hasShownAppLaunch) {
                /* Selection happens from Preference screen*/
                DFLApplication.getInstance().pushManager?.subscribeToClubMatches(persistence.getFavAndFollowedClubsDFLIds())
                if (favoriteClub != null) {
                    getTrackingManager()?.trackFavoriteClubSelection(
                        favoriteClub.dflDatalibraryClubId,
                        EventCategory.MORE,
                    )
                }
            } else {
                /* Selection happens only during onboarding */
                persistence.selectOrSkipFavoriteClubSelection()
                // Clears the postponed flag that postponeSelection sets after a failed or
                // timed-out load.
                persistence.postponeClubsSelectionDueToBadNetwork(false)
                if (favoriteClub != null) {
                    getTrackingManager()?.trackFavoriteClubSelection(
                        favoriteClub.dflDatalibraryClubId,
                        EventCategory.ONBOARDING,
                    )
                }
            }
        }
    }

    private fun getTrackingManager() = trackingManagerLazy.value

    private fun postponeSelection() {
        persistence.postponeClubsSelectionDueToBadNetwork(true)
        skipForNow.value = true
    }

    /**
     * Only on the preference screen: the club with the use case's id is looked up among loaded
     * clubs, and null is passed on when none matches.
     */
    private suspend fun autoSelectFavoriteClub() {
        if (hasShownAppLaunch) {
            val oktaFavClubId = getOktaFavoriteClubIdUseCase.execute()
            val oktaFavClub = loadedClubs.find {
                it.dflDatalibraryClubId == oktaFavClubId
            }
            updateFavoriteClubUseCase.execute(oktaFavClub, false)
        }
    }

    fun isPushPermissionRequestRequired(): Boolean =
        permissionsHelper.isPushPermissionRequestRequired()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestPushPermission(notificationsPermissionLauncher: ActivityResultLauncher<String>) {
        permissionsHelper.requestPushPermission(notificationsPermissionLauncher)
    }

    fun resetSelectionTimer() {
        selectionTimerJob?.cancel()
        selectionTimerJob = null
        // postValue rather than setValue because this can run alongside the timer coroutine on
        // Dispatchers.Default.
        selectionTimer.postValue(false)
    }

    fun startSelectionTimer() {
        // Reads the application flag at call time instead of the value cached in hasShownAppLaunch
        // at construction.
        if (!DFLApplication.getInstance().hasShownAppLaunch) {
            try {
                selectionTimerJob = viewModelScope.launch(Dispatchers.Default) {
                    delay(SELECTION_TIMEOUT)
                    // resetSelectionTimer nulls this field, so a reset that lands after the delay
                    // ends still blocks the true value.
                    if (selectionTimerJob != null) {
                        selectionTimer.postValue(true)
                    }
                }
            } catch (e: CancellationException) {
                resetSelectionTimer()
            }
        }
    }

    companion object {
        /**
         * Milliseconds, as passed to delay.
         */
        const val SELECTION_TIMEOUT: Long = 1000
    }
}

/*
 * Holds the club page state: it loads a club, checks whether the user follows it and lets the user
 * toggle that. Every write to viewState goes through its setter, which pushes the value to the
 * LiveData only when it changed, so observers get no repeats. toggleFollowedClub needs a club that
 * loadClub has already loaded.
 */
package com.ixlalia.club

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLTrackingManager
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.ticketsLinkContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClubViewModel(
    private val getClubUseCase: GetClubUseCase,
    private val isFollowedClubUseCase: IsFollowedClubUseCase,
    private val setFollowedClubUseCase: SetFollowedClubUseCase,
    private val trackingManager: DFLTrackingManager
) : ViewModel(), ViewStateProvider<ClubPageViewState> {
    private var loadJob: Job? = null
    /**
     * The initializer sets the backing field directly, so the setter does not run before
     * viewStateLiveData exists; only later assignments publish.
     */
    private var viewState = ClubPageViewState(state = State.Content, club = null, isFollowed = false)
        set(value) {
            if (field != value) {
                field = value
                viewStateLiveData.value = value
            }
        }

    private val viewStateLiveData = MutableLiveData(viewState)
    override val observableViewState: LiveData<ClubPageViewState> = viewStateLiveData

    fun loadClub(clubId: String, language: String) {
        // A new load cancels an unfinished one, so a slower, older response cannot overwrite the
        // newer club.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        viewState = viewState.copy(state = State.Loading)

        loadJob = viewModelScope.launch {
            viewState = try {
                with(getClubUseCase.execute(language, clubId)) {
                    viewState.copy(state = State.Content, club = this, isFollowed = isFollowedClubUseCase.execute(this))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a superseded or cleared job just ends instead of
                // being shown as an error state.
                throw e
            } catch (e: Exception) {
                viewState.copy(state = State.Error(e))
            }
        }
    }

    fun onBuyTicketClicked(url: String) {
        trackingManager.trackOutboundClick("Club", url, ticketsLinkContext)
    }

    fun toggleFollowedClub() {
        val newState = !viewState.isFollowed
        // requireNotNull throws IllegalArgumentException when no club has loaded yet, before
        // anything is stored.
        setFollowedClubUseCase.execute(newState, requireNotNull(viewState.club))
        viewState = viewState.copy(isFollowed = !viewState.isFollowed)
    }
}

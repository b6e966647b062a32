/*
 * Loads one club and flattens its profile sections into a list of cells, and publishes loading,
 * content or error states through LiveData. Each call to loadClubProfile cancels an earlier load
 * that is still running, so only the latest request can write the state.
 */
package com.ixlalia.club.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.club.GetClubUseCase
import com.ixlalia.model.club.Club
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClubProfileViewModel(
    private val getClubUseCase: GetClubUseCase
) : ViewModel(), ViewStateProvider<ClubProfileViewState> {

    private var loadJob: Job? = null

    /**
     * The setter publishes only when the new state differs from the current one, so equal
     * consecutive states do not notify observers again.
     */
    private var viewState = ClubProfileViewState(State.Content, emptyList())
        set(value) {
            if (field != value) {
                field = value
                mutableViewState.value = value
            }
        }

    /**
     * The initializer of viewState sets the backing field without running the setter, so this
     * LiveData is seeded here with that initial content state, which has no cells.
     */
    private val mutableViewState = MutableLiveData(viewState)

    override val observableViewState: LiveData<ClubProfileViewState>
        get() = mutableViewState

    fun loadClubProfile(clubId: String?, language: String) {
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }
        if (clubId == null) {
            viewState = viewState.copy(
                state = State.Error(throwable = IllegalArgumentException())
            )
        } else {
            viewState = viewState.copy(
                state = State.Loading
            )
            loadJob = viewModelScope.launch {
                viewState = try {
                    val club: Club = getClubUseCase.execute(
                        language = language,
                        clubId = clubId
                    )
                    val clubProfileCells: List<ClubProfileCell> = club
                        .profile
                        ?.sections
                        ?.flatMap { sectionRow -> sectionRow.toClubProfileCells() }
                        ?: emptyList()
                    // A club that yields no cells is treated as an error. This covers a null
                    // profile, null sections and empty sections.
                    if (clubProfileCells.isEmpty()) {
                        throw IllegalArgumentException()
                    }
                    viewState.copy(
                        clubProfileCells = clubProfileCells,
                        state = State.Content
                    )
                } catch (ex: CancellationException) {
                    // Cancellation is rethrown, so a load that a newer call cancelled ends without
                    // writing an error state.
                    throw ex
                } catch (ex: Exception) {
                    viewState.copy(
                        state = State.Error(throwable = ex)
                    )
                }
            }
        }
    }
}

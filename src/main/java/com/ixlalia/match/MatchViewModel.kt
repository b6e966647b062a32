/*
 * Loads one match from the repository and mirrors its loading progress into a LiveData view state.
 * The repository flow sets Loading on start, then Content with the match on success or Error on
 * failure, all through the currentState setter. Successful matches are also shared as
 * observableMatch, started eagerly in viewModelScope.
 */
package com.ixlalia.match

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.model.match.Match
import com.ixlalia.repository.Repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class MatchViewModel(
    val matchId: String,
    val matchDayId: String,
    val seasonId: String,
    val competitionId: String,
    repository: Repository
) : ViewModel(), ViewStateProvider<MatchViewState> {

    /**
     * Starts as Content with no match; the setter publishes only when the new state differs, so an
     * equal copy emits nothing.
     */
    private var currentState = MatchViewState(State.Content, null)
        set(value) {
            if (field != value) {
                field = value
                liveViewState.value = value
            }
        }

    /**
     * Must be declared before observableMatch: eager sharing can run onStart during construction,
     * and the setter writes here.
     */
    private val liveViewState = MutableLiveData(currentState)

    /**
     * With replay 1, late collectors get the latest match at once; conflate lets a slow collector
     * skip to the newest one.
     */
    val observableMatch: Flow<Match> =
        repository
            .matchById(
                competitionId = competitionId,
                seasonId = seasonId,
                matchDayId = matchDayId,
                matchId = matchId
            )
            .onStart { currentState = currentState.copy(state = State.Loading) }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        currentState = currentState.copy(state = State.Content, match = result.data)
                    }
                    is Result.Error -> {
                        // The copy keeps the previously loaded match, so the view can still show
                        // it with the error.
                        currentState = currentState.copy(state = State.Error(result.throwable))
                    }
                }
            }
            .mapNotNull { if (it is Result.Success) it.data else null }
            .conflate()
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1
            )
        .apply { launchIn(viewModelScope) }

    override val observableViewState: LiveData<MatchViewState>
        get() = liveViewState
}

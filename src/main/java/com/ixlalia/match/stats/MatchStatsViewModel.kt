/*
 * Turns a MatchViewModel's match stream into LiveData for a stats screen: score, teams, a
 * left/right color pair, and pre-match or live statistics. matchStats reruns GetMatchStatsUseCase
 * only when the match's started flag changes. While a query runs, matchStats moves viewState
 * through Loading, Content and Error. trackScreenView publishes the screen name returned by the
 * tracking use case.
 */
package com.ixlalia.match.stats

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixlalia.Result
import com.ixlalia.ViewState
import com.ixlalia.ViewStateProvider
import com.ixlalia.firebase.EnsureDataProviderConnectionUseCase
import com.ixlalia.match.MatchViewModel
import com.ixlalia.model.match.MatchScore
import com.ixlalia.model.match.Teams
import com.ixlalia.model.stats.LiveMatchStats
import com.ixlalia.model.stats.PreMatchStats
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MatchStatsViewModel(
    private val matchViewModel: MatchViewModel,
    private val getMatchStats: GetMatchStatsUseCase,
    private val trackStatsScreenUseCase: TrackStatsScreenUseCase,
    private val ensureConnectionUseCase: EnsureDataProviderConnectionUseCase
) : ViewModel(), ViewStateProvider<ViewState> {

    /**
     * Starts as Content, because the liveData builder for matchStats only begins loading once it
     * is observed.
     */
    private val viewState = MutableLiveData<ViewState>(State(com.ixlalia.State.Content))
    override val observableViewState: LiveData<ViewState> get() = viewState

    /**
     * Stays empty until trackScreenView's call returns a name.
     */
    private val screenName = MutableLiveData<String>("")
    fun getScreenName(): LiveData<String> = screenName

    val matchScore: LiveData<MatchScore> = matchViewModel.observableMatch
        .map { it.score }
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Home colors always go left and away colors right; equal consecutive Dye values are dropped.
     */
    val statsDye: LiveData<Dye> = matchViewModel
        .observableMatch
        .map { match ->
            Dye(
                leftColors = ColorSet(
                    backgroundColor = match.teams.home.gradientStartColor,
                    textColor = match.teams.home.textColor
                ),
                rightColors = ColorSet(
                    backgroundColor = match.teams.away.gradientStartColor,
                    textColor = match.teams.away.textColor
                )
            )
        }
        .distinctUntilChanged()
        .asLiveData()

    val teams: LiveData<Teams> = matchViewModel.observableMatch
        .map { it.teams }
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData()

    val matchStats: LiveData<MatchStatsViewState> = liveData {
        // Once live stats have been shown, later errors no longer replace the content
        var live = false
        // Keying on hasStarted means updates that keep the same started flag do not refetch. When
        // the flag flips from false to true, collectLatest cancels the pre-match query and starts
        // a new one. The live flag survives that restart because it is declared outside this
        // block.
        matchViewModel.observableMatch
            .distinctUntilChangedBy { it.hasStarted() }
            .collectLatest { match ->
                getMatchStats.execute(match).onStart {
                    // Runs at the start of each query, so every restart shows Loading until its
                    // first result.
                    viewState.value = State(com.ixlalia.State.Loading)
                }.collect { result ->
                    when (result) {
                        is Result.Success -> {
                            viewState.value = State(com.ixlalia.State.Content)
                            val data = result.data
                            // Only these two payload types emit; any other success only sets
                            // Content.
                            if (data is PreMatchStats) {
                                emit(MatchStatsViewState(isPreMatch = true, preMatch = data))
                            }
                            if (data is LiveMatchStats) {
                                live = true
                                emit(MatchStatsViewState(isPreMatch = false, liveMatch = data))
                            }
                        }
                        is Result.Error -> {
                            // Once an error is shown, the next success sets Content again.
                            if (!live) {
                                viewState.value = State(com.ixlalia.State.Error(result.throwable))
                            }
                        }
                    }
                }
            }
    }

    fun onRetryClicked() {
        // Only asks for the connection; matchStats is not restarted here.
        ensureConnectionUseCase.execute()
    }

    fun trackScreenView(activity: Activity) {
        // viewModelScope runs on the main thread, which setting value requires, and is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            screenName.value = trackStatsScreenUseCase
                .execute(
                    activity,
                    matchViewModel.competitionId,
                    matchViewModel.seasonId,
                    matchViewModel.matchDayId,
                    matchViewModel.matchId
                )
        }
    }
}

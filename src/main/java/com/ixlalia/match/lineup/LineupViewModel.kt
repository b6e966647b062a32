/*
 * Builds the LiveData streams a lineup screen observes, from the match context in MatchViewModel
 * and a set of use cases. User input arrives through homeSelected, onAveragePositionSelected,
 * onPositionalTrendSelected and onRetryClicked, which write state flows or emit on the retry flow.
 * Several derived streams combine those inputs with retryEvents and hand them to transformLatest,
 * so a newer input cancels work still running for an older one. The lineup cell stream also drives
 * the shared LineupViewState through updateViewState. The tactical lineup stream copies its latest
 * state into mutable fields.
 */
package com.ixlalia.match.lineup

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixlalia.R
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.match.MatchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class LineupViewModel(
    internal val matchViewModel: MatchViewModel,
    internal val getAveragePlayerPositionsUseCase: GetAveragePlayerPositionsUseCase,
    getLineupsUseCase: GetLineupsUseCase,
    private val trackLineupScreen: TrackLineupScreenUseCase,
    internal val lineupCellsUseCase: GetLineupCellsUseCase,
    internal val tacticalPlayerPositionsUseCase: GetTacticalPlayerPositionsUseCase
) : ViewModel(), ViewStateProvider<LineupViewState> {

    /**
     * execute is called once, at construction, with the match identifiers MatchViewModel holds at
     * that time.
     */
    internal val lineupsFlow = getLineupsUseCase.execute(
        matchViewModel.competitionId,
        matchViewModel.seasonId,
        matchViewModel.matchDayId,
        matchViewModel.matchId
    )
    /**
     * Holds the last state pushed to observableViewState, starting as Content, so updateViewState
     * can skip duplicates.
     */
    private var currentViewState = LineupViewState(State.Content)
    private val screenName = MutableLiveData("")
    override val observableViewState = MutableLiveData(currentViewState)
    /**
     * Overwritten from each tactical lineup state, so it can differ from
     * averagePositionSelectedState, which holds the raw user choice until the recomputed state
     * arrives.
     */
    internal var averagePositionsSelected = false
    private val homeSelectedState = MutableStateFlow(true)
    private val averagePositionSelectedState = MutableStateFlow(false)
    /**
     * Defaults to match scope with the accumulated and entire-play-time filter ids under the
     * companion keys; onPositionalTrendSelected replaces the whole pair, not single entries.
     */
    private val positionalTrendSelectionState = MutableStateFlow<Pair<PositionalTrend, Map<String, Int>>>(
        PositionalTrend.MATCH_SCOPE to mutableMapOf(
            BALL_POSSESSION_FILTER_KEY to R.id.accumulated,
            TIME_FILTER_KEY to R.id.entirePlayTime
        )
    )

    // Emits once up front so the combined flows start without waiting for a retry.
    private val retryEvents = MutableSharedFlow<Unit>(replay = 1).also { flow ->
        viewModelScope.launch {
            flow.emit(Unit)
        }
    }

    /**
     * Lazily with replay 1 starts sharing on the first collector and hands the last value to later
     * observers; sharing then lasts as long as viewModelScope.
     */
    private val homeClubSelectedData: LiveData<Boolean> = homeSelectedState.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        1
    ).asLiveData()

    private val averagePositionsSelectedData: LiveData<Boolean> = averagePositionSelectedState.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        1
    ).asLiveData()

    /**
     * If lineups is not a Result.Success, or a side has no formation name, that side's label falls
     * back to its three-letter team code, so an error result shows both codes. Logos always come
     * from the match.
     */
    private val clubSwitchStateData: LiveData<ClubSwitchState> =
        combine(matchViewModel.observableMatch, lineupsFlow) { observableMatch, lineups ->
            val lineupsData = (lineups as? Result.Success)?.data
            val home = lineupsData?.home
            val away = lineupsData?.away
            ClubSwitchState(
                home?.startingEleven?.tacticalFormationName
                    ?: observableMatch.teams.home.threeLetterCode,
                away?.startingEleven?.tacticalFormationName
                    ?: observableMatch.teams.away.threeLetterCode,
                observableMatch.teams.home.logoUrl,
                observableMatch.teams.away.logoUrl
            )
        }.asLiveData()

    private val positionalTrendsStateData: LiveData<PositionalTrendsState> =
        LineupViewModelSpecialInlinedMapClosure(matchViewModel.observableMatch)
            .asLiveData()

    /**
     * onStart posts Loading once, when collection begins, and each later Success or Error moves
     * the view state to Content or Error. A retry does not post Loading again, because onStart
     * does not run a second time.
     */
    private val lineupCellsData: LiveData<Result<List<LineupCell>>> = homeSelectedState
        .combineWithRetry()
        .transformLatest(LineupViewModelSpecialInlinedFlatMapLatestClosure(this))
        .onStart {
            updateViewState(currentViewState.copy(State.Loading))
        }
        .onEach { lineupCellsResult ->
            when (lineupCellsResult) {
                is Result.Success -> {
                    updateViewState(currentViewState.copy(State.Content))
                }

                is Result.Error -> {
                    updateViewState(
                        currentViewState.copy(State.Error(lineupCellsResult.throwable))
                    )
                }
            }
        }.asLiveData()

    /**
     * Each of these streams combines with retryEvents separately, so a single retry re-runs the
     * transformLatest block of every one of them.
     */
    private val showTacticalLineupData: LiveData<Boolean> = LineupViewModelSpecialInlinedMapClosure2(
        homeSelectedState
            .combineWithRetry()
            .transformLatest(LineupViewModelSpecialInlinedFlatMapLatestClosure2(this))
    ).asLiveData()

    private val tacticalFormationNameData: LiveData<TacticalFormationName> = LineupViewModelSpecialInlinedMapClosure4(
        LineupViewModelSpecialInlinedMapClosure3(
            homeSelectedState
                .combineWithRetry()
                .transformLatest(LineupViewModelSpecialInlinedFlatMapLatestClosure3(this))
        )
    ).asLiveData()

    internal var configs: Set<Config> = emptySet()
    internal var activeAveragePositionFilters: Map<String, Int> = LinkedHashMap()

    internal var tacticalLineupState: TacticalLineupState = TacticalLineupState(
        emptySet(),
        false,
        false,
        LinkedHashMap(),
        null
    )

    /**
     * The home and average-position flags are joined by BooleanPairZipper, gated on retryEvents,
     * then joined with the positional trend selection by PairTripleZipper. A change to any of the
     * three inputs restarts the transformLatest block. Eagerly starts this at construction without
     * any observer, so configs, activeAveragePositionFilters and averagePositionsSelected fill as
     * soon as a state arrives.
     */
    private val tacticalLineupStateData: LiveData<TacticalLineupState> = combine(
        homeSelectedState,
        averagePositionSelectedState,
        BooleanPairZipper()
    ).combineWithRetry()
        .combine(positionalTrendSelectionState, PairTripleZipper())
        .transformLatest(LineupViewModelSpecialInlinedFlatMapLatestClosure4(this))
        .onEach { state ->
            configs = state.configs
            activeAveragePositionFilters = state.activeAveragePositionFilters
            averagePositionsSelected = state.averagePositionsSelected
        }.shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 1
        ).asLiveData()

    // Re-emits the latest value whenever a retry is requested.
    private fun <T> Flow<T>.combineWithRetry(): Flow<T> =
        combine(this, retryEvents) { result, _ -> result }

    /**
     * Only a changed state is published; LiveData.value must be set on the main thread, which
     * holds here because asLiveData collects on the main dispatcher.
     */
    private fun updateViewState(value: LineupViewState) {
        if (currentViewState != value) {
            currentViewState = value
            observableViewState.value = currentViewState
        }
    }

    fun getAveragePositionsSelected(): LiveData<Boolean> = averagePositionsSelectedData

    fun getClubSwitchState(): LiveData<ClubSwitchState> = clubSwitchStateData

    fun getHomeClubSelected(): LiveData<Boolean> = homeClubSelectedData

    fun getLineupCells(): LiveData<Result<List<LineupCell>>> = lineupCellsData

    fun getPositionalTrendsViewState(): LiveData<PositionalTrendsState> =
        positionalTrendsStateData

    fun getScreenName(): LiveData<String> = screenName

    fun getShowTacticalLineup(): LiveData<Boolean> = showTacticalLineupData

    fun getTacticalFormationName(): LiveData<TacticalFormationName> = tacticalFormationNameData

    fun getTacticalLineupState(): LiveData<TacticalLineupState> = tacticalLineupStateData

    /**
     * Setting the current value again does nothing, since MutableStateFlow emits only distinct
     * values, so no reload starts.
     */
    fun homeSelected(selected: Boolean) {
        homeSelectedState.value = selected
    }

    fun onAveragePositionSelected(selected: Boolean) {
        averagePositionSelectedState.value = selected
    }

    fun onPositionalTrendSelected(selection: Pair<PositionalTrend, Map<String, Int>>) {
        positionalTrendSelectionState.value = selection
    }

    /**
     * Emitting on the replay-1 flow makes every combineWithRetry stream re-emit its current input,
     * which restarts each transformLatest block.
     */
    fun onRetryClicked() {
        viewModelScope.launch {
            retryEvents.emit(Unit)
        }
    }

    /**
     * Tracks with the home selection as it is at call time and publishes the returned entry as the
     * screen name; the launch is cancelled if viewModelScope ends first.
     */
    fun trackScreenView(activity: Activity) {
        viewModelScope.launch {
            val screenEntry = trackLineupScreen.execute(
                activity,
                matchViewModel.competitionId,
                matchViewModel.seasonId,
                matchViewModel.matchDayId,
                matchViewModel.matchId,
                homeSelectedState.value
            )

            screenName.value = screenEntry
        }
    }

    companion object {
        private const val BALL_POSSESSION_FILTER_KEY = "ballPossessionFilter"
        private const val TIME_FILTER_KEY = "timeFilter"
    }
}

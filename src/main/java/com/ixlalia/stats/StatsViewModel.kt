/*
 * Holds the state of a season-rankings screen and publishes it through LiveData. The screen starts
 * with every ranking as an empty success. `loadRankings` collects the use case's flow: it first
 * marks the state as loading, then copies each emitted map of rankings into the matching fields.
 * `updateState` is the single write path, and it keeps the private `viewState` and the LiveData in
 * step. The current competition is mirrored separately from persistence into its own LiveData for
 * the ViewModel's lifetime.
 */
package com.ixlalia.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication.Companion.Competitions
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingType
import com.ixlalia.persistence.Persistence
import com.ixlalia.util.isInPreSeasonState
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class StatsViewModel(
    persistence: Persistence,
    private val useCase: GetTopContestantsForAllRankingsUseCase,
    val firstMatchday: Date?
) : ViewModel(), ViewStateProvider<RankingsViewState> {
    /**
     * Collection of the most recent `loadRankings` call, kept so that a new call can cancel it and
     * only one flow writes into `viewState` at a time.
     */
    private var loadingJob: Job? = null

    /**
     * Computed once at construction; a null `firstMatchday` gives false, and later loads never
     * change this flag because `copy` carries it over.
     */
    private val preSeason = firstMatchday?.isInPreSeasonState() ?: false

    /**
     * Starting with Content and empty successes means an observer sees empty lists rather than an
     * error before the first load. This field is also the base every later `copy` starts from.
     */
    private var viewState = RankingsViewState(
        state = State.Content,
        isInPreSeasonState = preSeason,
        assists = Result.Success(emptyList()),
        ballPossessionRatio = Result.Success(emptyList()),
        cards = Result.Success(emptyList()),
        cardsYellow = Result.Success(emptyList()),
        crossesFromPlay = Result.Success(emptyList()),
        distanceCovered = Result.Success(emptyList()),
        foulsAgainstOpponent = Result.Success(emptyList()),
        goalkeeperSaves = Result.Success(emptyList()),
        goals = Result.Success(emptyList()),
        intensiveRuns = Result.Success(emptyList()),
        maximumSpeed = Result.Success(emptyList()),
        shotSpeed = Result.Success(emptyList()),
        ownGoals = Result.Success(emptyList()),
        passesFromPlayRatio = Result.Success(emptyList()),
        penalties = Result.Success(emptyList()),
        penaltiesSuccessful = Result.Success(emptyList()),
        shotsAtGoal = Result.Success(emptyList()),
        shotsAtGoalSuccessful = Result.Success(emptyList()),
        shotsAtGoalWoodWork = Result.Success(emptyList()),
        sprints = Result.Success(emptyList()),
        tacklingGamesAirWon = Result.Success(emptyList()),
        tacklingGamesWon = Result.Success(emptyList()),
        xGoalsEfficiency = Result.Success(emptyList()),
        setPieceThreatCorners = Result.Success(emptyList()),
        setPieceThreatFreekicks = Result.Success(emptyList()),
    )
    /**
     * Seeded with the initial state so observers receive a value as soon as they subscribe.
     */
    private val liveViewState = MutableLiveData(viewState)

    override val observableViewState: LiveData<RankingsViewState>
        get() = liveViewState

    /**
     * BUNDESLIGA is only the value until the flow in init starts and writes the persisted
     * competition.
     */
    private val mutableCurrentCompetition: MutableLiveData<Competitions> =
        MutableLiveData(Competitions.BUNDESLIGA)
    val currentCompetition: LiveData<Competitions> = mutableCurrentCompetition

    init {
        // `onStart` writes the stored competition before the first emission, and `onEach` then
        // follows every change. The collection is cancelled together with `viewModelScope`.
        persistence
            .observeCurrentCompetition()
            .onStart { mutableCurrentCompetition.value = persistence.currentCompetition }
            .onEach { mutableCurrentCompetition.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The state is compared by equality, so an emission that produces the same state does not
     * notify observers again. Setting `value` requires the main thread, which `viewModelScope`
     * provides.
     */
    private fun updateState(value: RankingsViewState) {
        if (viewState != value) {
            viewState = value
            liveViewState.value = value
        }
    }

    fun loadRankings(
        competitionId: String,
        seasonId: String,
        rankingType: RankingType
    ) {
        // Only a still-running job is cancelled; a completed job is simply replaced by the new
        // one.
        loadingJob?.let { job ->
            if (job.isActive) {
                loadingJob?.cancel()
            }
        }
        // `launchIn` returns the Job of the collection, which the next call checks.
        loadingJob = useCase
            .execute(competitionId = competitionId, seasonId = seasonId, rankingType = rankingType)
            .onStart { updateState(viewState.copy(state = State.Loading)) }
            .onEach { result ->
                val newState =
                    if (result.values.any { it is Result.Success }) {
                        // A single successful ranking is enough for Content, even if every other
                        // one failed, because failed fields still carry their own `Result.Error`.
                        State.Content
                    } else {
                        // No ranking succeeded: report the error of the successful-shots ranking,
                        // or the exception raised while reading it
                        val error = try {
                            (result.getValue(Ranking.SEASON_SHOTS_AT_GOAL_SUCCESSFUL) as Result.Error).throwable
                        } catch (e: Exception) {
                            e
                        }
                        // For an empty map, `getValue` throws, so the error comes from that
                        // exception. If the entry exists but is not a `Result.Error`, the failed
                        // cast supplies the exception instead.
                        State.Error(error)
                    }
                // Each emission rebuilds every ranking field from the map. A key missing from the
                // map becomes a `Result.Error` wrapping a bare Exception, so no field keeps a
                // value from an earlier load or competition.
                updateState(
                    with(viewState) {
                        copy(
                            state = newState,
                            assists = result[Ranking.SEASON_ASSISTS] ?: Result.Error(Exception()),
                            ballPossessionRatio = result[Ranking.SEASON_BALL_POSSESSION_RATIO] ?: Result.Error(Exception()),
                            cards = result[Ranking.SEASON_CARDS] ?: Result.Error(Exception()),
                            cardsYellow = result[Ranking.SEASON_CARDS_YELLOW] ?: Result.Error(Exception()),
                            crossesFromPlay = result[Ranking.SEASON_CROSSES_FROM_PLAY] ?: Result.Error(Exception()),
                            distanceCovered = result[Ranking.SEASON_DISTANCE_COVERED] ?: Result.Error(Exception()),
                            foulsAgainstOpponent = result[Ranking.SEASON_FOULS_AGAINST_OPPONENT] ?: Result.Error(Exception()),
                            goalkeeperSaves = result[Ranking.SEASON_GOALKEEPER_SAVES] ?: Result.Error(Exception()),
                            goals = result[Ranking.SEASON_GOALS] ?: Result.Error(Exception()),
                            intensiveRuns = result[Ranking.SEASON_INTENSIVE_RUNS] ?: Result.Error(Exception()),
                            maximumSpeed = result[Ranking.SEASON_MAXIMUM_SPEED] ?: Result.Error(Exception()),
                            shotSpeed = result[Ranking.SEASON_SHOT_SPEED] ?: Result.Error(Exception()),
                            ownGoals = result[Ranking.SEASON_OWN_GOALS] ?: Result.Error(Exception()),
                            passesFromPlayRatio = result[Ranking.SEASON_PASSES_FROM_PLAY_RATIO] ?: Result.Error(Exception()),
                            penalties = result[Ranking.SEASON_PENALTIES] ?: Result.Error(Exception()),
                            penaltiesSuccessful = result[Ranking.SEASON_PENALTIES_SUCCESSFUL] ?: Result.Error(Exception()),
                            shotsAtGoal = result[Ranking.SEASON_SHOTS_AT_GOAL] ?: Result.Error(Exception()),
                            shotsAtGoalSuccessful = result[Ranking.SEASON_SHOTS_AT_GOAL_SUCCESSFUL] ?: Result.Error(Exception()),
                            shotsAtGoalWoodWork = result[Ranking.SEASON_SHOTS_AT_GOAL_WOOD_WORK] ?: Result.Error(Exception()),
                            sprints = result[Ranking.SEASON_SPRINTS] ?: Result.Error(Exception()),
                            tacklingGamesAirWon = result[Ranking.SEASON_TACKLING_GAMES_AIR_WON] ?: Result.Error(Exception()),
                            tacklingGamesWon = result[Ranking.SEASON_TACKLING_GAMES_WON] ?: Result.Error(Exception()),
                            xGoalsEfficiency = result[Ranking.SEASON_X_GOALS_EFFICIENCY] ?: Result.Error(Exception()),
                            setPieceThreatCorners = result[Ranking.SEASON_SET_PIECE_THREAT_CORNERS] ?: Result.Error(Exception()),
                            setPieceThreatFreekicks = result[Ranking.SEASON_SET_PIECE_THREAT_FREEKICKS] ?: Result.Error(Exception()),
                        )
                    }
                )
            }
            .launchIn(viewModelScope)
    }
}

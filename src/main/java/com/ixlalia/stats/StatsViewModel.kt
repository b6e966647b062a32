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
    private var loadingJob: Job? = null

    private val preSeason = firstMatchday?.isInPreSeasonState() ?: false

    private var viewState = RankingsViewState(
        state = State.Content,
        preSeason = preSeason,
        seasonAssists = Result.Success(emptyList()),
        seasonBallPossessionRatio = Result.Success(emptyList()),
        seasonCards = Result.Success(emptyList()),
        seasonCardsYellow = Result.Success(emptyList()),
        important4seasonCrossesFromPlay = Result.Success(emptyList()),
        seasonDistanceCovered = Result.Success(emptyList()),
        seasonFoulsAgainstOpponent = Result.Success(emptyList()),
        seasonGoalkeeperSaves = Result.Success(emptyList()),
        seasonGoals = Result.Success(emptyList()),
        seasonIntensiveRuns = Result.Success(emptyList()),
        seasonMaximumSpeed = Result.Success(emptyList()),
        seasonShotSpeed = Result.Success(emptyList()),
        seasonOwnGoals = Result.Success(emptyList()),
        seasonPassesFromPlayRatio = Result.Success(emptyList()),
        seasonPenalties = Result.Success(emptyList()),
        seasonPenaltiesSuccessful = Result.Success(emptyList()),
        seasonShotsAtGoal = Result.Success(emptyList()),
        important1seasonShotsAtGoalSuccessful = Result.Success(emptyList()),
        seasonShotsAtGoalWoodWork = Result.Success(emptyList()),
        seasonSprints = Result.Success(emptyList()),
        important5seasonTacklingGamesAirWon = Result.Success(emptyList()),
        seasonTacklingGamesWon = Result.Success(emptyList()),
        seasonXGoalsEfficiency = Result.Success(emptyList()),
        setPieceThreatCorners = Result.Success(emptyList()),
        setPieceThreatFreekicks = Result.Success(emptyList()),
    )
    private val observableViewState = MutableLiveData(viewState)

    override fun getObservableViewState(): LiveData<RankingsViewState> = observableViewState

    private val mutableCurrentCompetition: MutableLiveData<Competitions> =
        MutableLiveData(Competitions.BUNDESLIGA)
    val currentCompetition: LiveData<Competitions> = mutableCurrentCompetition

    init {
        persistence
            .observeCurrentCompetition()
            .onStart { mutableCurrentCompetition.value = persistence.currentCompetition }
            .onEach { mutableCurrentCompetition.value = it }
            .launchIn(viewModelScope)
    }

    private fun updateState(value: RankingsViewState) {
        if (viewState != value) {
            viewState = value
            observableViewState.value = value
        }
    }

    fun loadRankings(
        competitionId: String,
        seasonId: String,
        rankingType: RankingType
    ) {
        loadingJob?.let { job ->
            if (job.isActive) {
                loadingJob?.cancel()
            }
        }
        loadingJob = useCase
            .execute(competitionId = competitionId, seasonId = seasonId, type = rankingType)
            .onStart { updateState(viewState.copy(state = State.Loading)) }
            .onEach { result ->
                val newState =
                    if (result.values.any { it is Result.Success }) {
                        State.Content
                    } else {
                        // No ranking succeeded: report the error of the successful-shots ranking,
                        // or the exception raised while reading it
                        val error = try {
                            (result.getValue(Ranking.SEASON_SHOTS_AT_GOAL_SUCCESSFUL) as Result.Error).throwable
                        } catch (e: Exception) {
                            e
                        }
                        State.Error(error)
                    }
                updateState(
                    with(viewState) {
                        copy(
                            state = newState,
                            seasonAssists = result[Ranking.SEASON_ASSISTS] ?: Result.Error(Exception()),
                            seasonBallPossessionRatio = result[Ranking.SEASON_BALL_POSSESSION_RATIO] ?: Result.Error(Exception()),
                            seasonCards = result[Ranking.SEASON_CARDS] ?: Result.Error(Exception()),
                            seasonCardsYellow = result[Ranking.SEASON_CARDS_YELLOW] ?: Result.Error(Exception()),
                            important4seasonCrossesFromPlay = result[Ranking.SEASON_CROSSES_FROM_PLAY] ?: Result.Error(Exception()),
                            seasonDistanceCovered = result[Ranking.SEASON_DISTANCE_COVERED] ?: Result.Error(Exception()),
                            seasonFoulsAgainstOpponent = result[Ranking.SEASON_FOULS_AGAINST_OPPONENT] ?: Result.Error(Exception()),
                            seasonGoalkeeperSaves = result[Ranking.SEASON_GOALKEEPER_SAVES] ?: Result.Error(Exception()),
                            seasonGoals = result[Ranking.SEASON_GOALS] ?: Result.Error(Exception()),
                            seasonIntensiveRuns = result[Ranking.SEASON_INTENSIVE_RUNS] ?: Result.Error(Exception()),
                            seasonMaximumSpeed = result[Ranking.SEASON_MAXIMUM_SPEED] ?: Result.Error(Exception()),
                            seasonShotSpeed = result[Ranking.SEASON_SHOT_SPEED] ?: Result.Error(Exception()),
                            seasonOwnGoals = result[Ranking.SEASON_OWN_GOALS] ?: Result.Error(Exception()),
                            seasonPassesFromPlayRatio = result[Ranking.SEASON_PASSES_FROM_PLAY_RATIO] ?: Result.Error(Exception()),
                            seasonPenalties = result[Ranking.SEASON_PENALTIES] ?: Result.Error(Exception()),
                            seasonPenaltiesSuccessful = result[Ranking.SEASON_PENALTIES_SUCCESSFUL] ?: Result.Error(Exception()),
                            seasonShotsAtGoal = result[Ranking.SEASON_SHOTS_AT_GOAL] ?: Result.Error(Exception()),
                            important1seasonShotsAtGoalSuccessful = result[Ranking.SEASON_SHOTS_AT_GOAL_SUCCESSFUL] ?: Result.Error(Exception()),
                            seasonShotsAtGoalWoodWork = result[Ranking.SEASON_SHOTS_AT_GOAL_WOOD_WORK] ?: Result.Error(Exception()),
                            seasonSprints = result[Ranking.SEASON_SPRINTS] ?: Result.Error(Exception()),
                            important5seasonTacklingGamesAirWon = result[Ranking.SEASON_TACKLING_GAMES_AIR_WON] ?: Result.Error(Exception()),
                            seasonTacklingGamesWon = result[Ranking.SEASON_TACKLING_GAMES_WON] ?: Result.Error(Exception()),
                            seasonXGoalsEfficiency = result[Ranking.SEASON_X_GOALS_EFFICIENCY] ?: Result.Error(Exception()),
                            setPieceThreatCorners = result[Ranking.SEASON_SET_PIECE_THREAT_CORNERS] ?: Result.Error(Exception()),
                            setPieceThreatFreekicks = result[Ranking.SEASON_SET_PIECE_THREAT_FREEKICKS] ?: Result.Error(Exception()),
                        )
                    }
                )
            }
            .launchIn(viewModelScope)
    }
}

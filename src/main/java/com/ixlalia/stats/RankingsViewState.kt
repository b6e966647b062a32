package com.ixlalia.stats

import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.stats.Contestant

/**
 * State of the rankings screen with result lists of [Contestant]
 */
data class RankingsViewState(
    override val state: State,
    val isInPreSeasonState: Boolean,
    val assists: Result<List<Contestant>>,
    val ballPossessionRatio: Result<List<Contestant>>,
    val cards: Result<List<Contestant>>,
    val cardsYellow: Result<List<Contestant>>,
    val crossesFromPlay: Result<List<Contestant>>,
    val distanceCovered: Result<List<Contestant>>,
    val foulsAgainstOpponent: Result<List<Contestant>>,
    val goalkeeperSaves: Result<List<Contestant>>,
    val goals: Result<List<Contestant>>,
    val intensiveRuns: Result<List<Contestant>>,
    val maximumSpeed: Result<List<Contestant>>,
    val shotSpeed: Result<List<Contestant>>,
    val ownGoals: Result<List<Contestant>>,
    val passesFromPlayRatio: Result<List<Contestant>>,
    val penalties: Result<List<Contestant>>,
    val penaltiesSuccessful: Result<List<Contestant>>,
    val shotsAtGoal: Result<List<Contestant>>,
    val shotsAtGoalSuccessful: Result<List<Contestant>>,
    val shotsAtGoalWoodWork: Result<List<Contestant>>,
    val sprints: Result<List<Contestant>>,
    val tacklingGamesAirWon: Result<List<Contestant>>,
    val tacklingGamesWon: Result<List<Contestant>>,
    val xGoalsEfficiency: Result<List<Contestant>>,
    val setPieceThreatCorners: Result<List<Contestant>>,
    val setPieceThreatFreekicks: Result<List<Contestant>>,
) : ViewState

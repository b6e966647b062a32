/*
 * Lists the individual statistics, each constant holding the string resource id of its display
 * label.
 */
package com.ixlalia.model.person.stats

import androidx.annotation.StringRes
import com.ixlalia.ui.R

/**
 * Each label key names a section such as attack or teamplay, but nothing in this enum links a type
 * to a StatsCategory constant.
 */
enum class StatsType(@StringRes val title: Int) {
    ASSISTS(R.string.personPage_stats_attack_assists),
    CROSSES_FROM_PLAY(R.string.personPage_stats_teamplay_crosses),
    DISTANCE_COVERED(R.string.personPage_stats_teamplay_distanceCovered),
    /**
     * The label resource for this type reads as fouls committed.
     */
    FOULS_AGAINST_OPPONENT(R.string.personPage_stats_discipline_foulsCommitted),
    GOAL_KEEPER_SAVES(R.string.personPage_stats_goalkeeping_shotsSaved),
    MATCHES_PLAYED(R.string.personPage_stats_teamplay_appearances),
    MAXIMUM_SPEED(R.string.personPage_stats_teamplay_speed),
    SHOTS_AT_GOAL(R.string.personPage_stats_attack_shots),
    /**
     * Successful shots at goal are shown with the goals label.
     */
    SHOTS_AT_GOAL_SUCCESSFUL(R.string.personPage_stats_attack_goals),
    SHOTS_OFF_TARGET(R.string.personPage_stats_attack_offTarget),
    SHOTS_ON_TARGET(R.string.personPage_stats_attack_onTarget),
    SPRINTS(R.string.personPage_stats_teamplay_sprints),
    /**
     * Aerial duels label, while TACKLING_GAMES_WON below uses the general tackles label.
     */
    TACKLING_GAMES_AIR_WON(R.string.personPage_stats_defence_aerialDuels),
    TACKLING_GAMES_WON(R.string.personPage_stats_defence_tackles);
}

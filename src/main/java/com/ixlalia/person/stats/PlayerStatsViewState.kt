package com.ixlalia.person.stats

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.person.PersonRole
import com.ixlalia.model.person.stats.PlayerStats

/**
 * State of a player's season stats tab: before the season's first matchday only [preSeason] counts;
 * afterwards [playerStats] is null when the player has no stats for the season yet.
 */
data class PlayerStatsViewState(
    override val state: State,
    val preSeason: Boolean,
    val playerStats: PlayerStats? = null,
    val playerName: String = "",
    val playerRole: PersonRole = PersonRole.UNKNOWN,
    val clubColor: String? = null,
    val textColor: String? = null,
) : ViewState

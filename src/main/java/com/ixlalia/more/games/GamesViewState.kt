/*
 * State of the games screen; games defaults to null.
 */
package com.ixlalia.more.games

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.game.GameDataItem

data class GamesViewState(
    override val state: State,
    val games: List<GameDataItem>? = null,
) : ViewState

/*
 * Immutable screen state made of the load status and the rows to show.
 */
package com.ixlalia.club.squad

import com.ixlalia.State
import com.ixlalia.ViewState

data class SquadViewState(
    override val state: State,
    val squadCells: List<SquadCell>
) : ViewState

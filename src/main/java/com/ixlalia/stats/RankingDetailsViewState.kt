/*
 * Snapshot of the screen's load state and its ranking cells.
 */
package com.ixlalia.stats

import com.ixlalia.State
import com.ixlalia.ViewState

internal data class RankingDetailsViewState(
        override val state: State,
        val rankingCells: List<RankingCell>,
) : ViewState

/*
 * Pairs the screen's load state with the table, which stays null until a successful result
 * arrives.
 */
package com.ixlalia.table

import androidx.compose.runtime.internal.StabilityInferred
import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.model.Table

@StabilityInferred(parameters = 0)
data class TableViewState(
    override val state: State,
    val table: Table?,
) : ViewState

/*
 * Wraps a shared app state so the stats screen can expose it as a view state.
 */
package com.ixlalia.match.stats

import com.ixlalia.ViewState

data class State(
    override val state: com.ixlalia.State
) : ViewState

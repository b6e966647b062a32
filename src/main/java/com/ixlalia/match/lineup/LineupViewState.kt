/*
 * Screen state for the lineup view, wrapping a shared State.
 */
package com.ixlalia.match.lineup

import com.ixlalia.State
import com.ixlalia.ViewState

data class LineupViewState(override val state: State) : ViewState

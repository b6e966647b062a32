/*
 * Immutable screen state holding load state, both cell lists and the selected list.
 */
package com.ixlalia.match

import com.ixlalia.State
import com.ixlalia.ViewState

data class MatchesViewState(
        override val state: State,
        val allMatches: List<MatchCell>,
        val myMatches: List<MatchCell>,
        val showMyMatches: Boolean = false
) : ViewState

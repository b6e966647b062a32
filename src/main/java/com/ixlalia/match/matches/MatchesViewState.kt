/*
 * Screen states, starting with Loading, then either matches or an error.
 */
package com.ixlalia.match.matches

import com.ixlalia.ErrorMessage

sealed class MatchesViewState {
    data object Loading : MatchesViewState()
    class PresentMatches(val matches: List<MatchData>) : MatchesViewState()
    data class Error(val errorMessage: ErrorMessage) : MatchesViewState()
}

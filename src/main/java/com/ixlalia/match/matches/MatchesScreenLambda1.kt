package com.ixlalia.match.matches

import androidx.compose.runtime.Composable

// Sample content: the date row of a live match.
internal object MatchesScreenLambda1 {

    /**
     * Fixed sample strings; no real match or date formatting involved.
     */
    @Composable
    operator fun invoke() {
        MatchDate("Friday", "14. June", "21:00", MatchData.SimpleMatchState.LIVE)
    }
}

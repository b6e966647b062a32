package com.ixlalia.match.matches

import androidx.compose.runtime.Composable

// Sample content: a matchday title with the default modifier.
internal object MatchesScreenLambda3 {

    /**
     * Only the text is given, so every other parameter keeps its default.
     */
    @Composable
    operator fun invoke() {
        MatchDayTitleView(text = "Group stage - Matchday 1")
    }
}

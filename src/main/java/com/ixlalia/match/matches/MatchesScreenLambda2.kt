package com.ixlalia.match.matches

import androidx.compose.runtime.Composable

// Sample content: the live badge.
internal object MatchesScreenLambda2 {

    /**
     * Shows the badge alone, with no surrounding match row.
     */
    @Composable
    operator fun invoke() {
        LiveBadgeView()
    }
}

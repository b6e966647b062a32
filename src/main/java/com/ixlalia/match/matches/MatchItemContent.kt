/*
 * Wraps one MatchData as a lazy list item, rendering it through MatchView and forwarding that
 * view's events to onEvent.
 */
package com.ixlalia.match.matches

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item showing a single match.
internal class MatchItemContent(
    private val matchData: MatchData,
    private val onEvent: (MatchEvent) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = MatchView(matchData, onEvent)
}

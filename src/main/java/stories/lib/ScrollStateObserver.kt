/*
 * Watches the pager's scrolling flag as a snapshot flow and reports the current page through the
 * page-change collector once filtered by FalseOnlyFlow.
 */
package stories.lib

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

private fun isScrolling(state: PagerState): Boolean = state.isScrollInProgress

suspend fun ScrollStateObserver(pagerState: PagerState, onSettled: (SetStory) -> Unit) {
    // distinctUntilChanged keeps an unchanged scrolling state from firing again.
    val scrollingFlow = snapshotFlow { isScrolling(pagerState) }
        .distinctUntilChanged()
    // Only react once scrolling has stopped
    FalseOnlyFlow(scrollingFlow)
        .collectLatest(PageChangeCollector(pagerState, onSettled))
}

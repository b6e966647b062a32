/*
 * Jumps the pager straight to its first page, but only when scroll is true.
 */
package stories.lib

import androidx.compose.foundation.pager.PagerState

suspend fun pagerScrollToStartAction(state: PagerState, scroll: Boolean) {
    if (scroll) {
        state.scrollToPage( 0)
    }
}

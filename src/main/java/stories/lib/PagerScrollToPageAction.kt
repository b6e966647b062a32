/*
 * Jumps the pager straight to page, but only when scroll is true.
 */
package stories.lib

import androidx.compose.foundation.pager.PagerState

suspend fun pagerScrollToPageAction(state: PagerState, scroll: Boolean, page: Int) {
    if (scroll) {
        state.scrollToPage( page)
    }
}

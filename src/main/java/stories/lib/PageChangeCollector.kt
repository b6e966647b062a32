/*
 * Returns a lambda that ignores its argument and reports the pager's current page.
 */
package stories.lib

import androidx.compose.foundation.pager.PagerState

fun PageChangeCollector(pagerState: PagerState, onPageChanged: (SetStory) -> Unit): suspend (Boolean) -> Unit = {
    onPageChanged(SetStory(pagerState.currentPage))
}

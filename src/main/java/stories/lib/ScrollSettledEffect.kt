/*
 * Pauses the slide while the pager is still scrolling; otherwise records the target page as
 * selected before signalling the page action.
 */
package stories.lib

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun ScrollSettledEffect(pagerState: PagerState, targetPage: Int, selectedPage: MutableIntState, onDone: (PagerAction) -> Unit) {
    if (pagerState.isScrollInProgress) {
        onDone(PauseSlide())
    } else {
        selectedPage.intValue = targetPage
        onDone(PageAction)
    }
}

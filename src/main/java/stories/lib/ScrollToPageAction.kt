/*
 * Animates the slide pager to the given index over 600 ms, and skips the call when it is already
 * there.
 */
package stories.lib

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollToPageAction(slideState: PagerState, atIndex: Int) {
    if (slideState.currentPage != atIndex) {
        slideState.animateScrollToPage(atIndex, animationSpec = tween(600))
    }
}

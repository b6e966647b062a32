/*
 * Renders one story page of the outer pager as a cube-animated box that holds an inner slide pager
 * and a close button. The class takes the outer state at construction and is invoked for each page
 * with the pager scope. Effects keyed on pageKey, selectedPage and threshold drive the inner pager
 * and its alpha, and closing reports CloseAction.
 */
package stories.lib

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixlalia.ui.compose.CloseButton
import com.ixlalia.ui.compose.theme.DflColor

class StoryPagerContent(
    private val pagerState: PagerState,
    private val pages: List<List<StorySlide>>,
    private val selectedPage: Int,
    private val pageKey: Int,
    private val threshold: Float,
    private val onClose: (CloseAction) -> Unit,
    private val selectedPageState: MutableIntState
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        with(scope) {
            val cubeModifier = Modifier.animated3dCubeModifier(pagerState, page)
            Box(modifier = cubeModifier, contentAlignment = Alignment.TopStart) {
                // Animates only when this page matches both the passed selection and the live
                // state, for example page 2 with selectedPage 2 and state 2.
                val shouldAnimate = page == selectedPage && page == selectedPageState.intValue
                // Every page other than the live selection is flagged for reset.
                val shouldReset = page != selectedPageState.intValue
                // Each story page owns an inner pager sized to its slide count, starting on slide
                // 0.
                val slideState = rememberPagerState(initialPage = 0) {
                    pages[page].size
                }
                // Reruns whenever pageKey changes and scrolls to that slide index only on the
                // animating page.
                LaunchedEffect(pageKey) {
                    if (shouldAnimate) {
                        PagerScrollToPageAction(slideState, pageKey)
                    }
                }
                LaunchedEffect(selectedPage) {
                    pagerScrollToStartAction(slideState, shouldReset)
                }
                val alpha = remember { mutableFloatStateOf(0f) }
                LaunchedEffect(threshold) {
                    activeSlideAlphaUpdater(page, threshold, selectedPageState, alpha)
                }
                SlidePager(pages[page], slideState, alpha.floatValue)
                CloseButton(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 40.dp, end = 16.dp),
                    DflColor.white,
                    { closeStory() }
                )
            }
        }
    }

    private fun closeStory() {
        onClose(CloseAction)
    }
}

/*
 * Acts as a pager's page-content function. For each page index it calls the slide composable at
 * that index, passing itemWidth as dp, and wraps the call in trace events when tracing is active.
 */
package stories.lib

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SlidePagerContent(
    val contents: List<(Dp, Composer, Int) -> Unit>,
    val itemWidth: Float
) : (PagerScope, Int, Composer, Int) -> Unit {
    override operator fun invoke(pagerScope: PagerScope, index: Int, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(1783101617, changed, -1, "com.ixlalia.stories.lib.SlidePager.<anonymous>.<anonymous> (StoryPager.kt:236)")
        }
        // index must lie within contents, or this lookup throws.
        val content = contents[index]
        content(itemWidth.dp, composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

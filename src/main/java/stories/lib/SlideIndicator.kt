/*
 * Draws one equally weighted progress segment per slide. Earlier slides are solid white and later
 * ones are at 30% alpha. The selected slide goes through AnimatedBox, which fills a progress
 * fraction of its width and dims the rest.
 */
package stories.lib

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.compose.theme.DflColor

@Composable
fun SlideIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    progress: Float,
    height: Dp
) {
    Row(
        modifier = modifier
            .padding(start = 4.dp, end = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gap between segments shrinks with the number of slides, clamped to 1..8 dp.
        val size = Math.max(1f, Math.min(8f, (count * -0.18f + 10))).dp
        // Shadows the parameter, so the caller's modifier reaches only the Row; every segment
        // shares this gap, height and equal weight.
        val modifier = Modifier
            .padding(horizontal = size / 2, vertical = 0.dp)
            .height(height)
            .weight(1f)

        // With count 0 no segments are drawn; a selectedIndex outside 0 until count leaves every
        // segment solid or every one dim.
        for (index in 0 until count) {
            when {
                index < selectedIndex -> Box(modifier.background(Color.White))
                index == selectedIndex -> {
                    AnimatedBox(
                        modifier = modifier,
                        progress = progress,
                    )
                }
                else -> Box(
                    modifier
                        .alpha(0.3f)
                        .background(Color.White)
                )
            }
        }
    }
}

@Composable
fun AnimatedBox(
    modifier: Modifier,
    progress: Float
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // progress is a fraction of the segment width, so 0.25 fills the first quarter.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .alpha(1f)
                .background(DflColor.white)
        )
        // Row measures this after the first box, so it takes only the width left over.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .alpha(0.3f)
                .background(DflColor.white)
        )
    }

}

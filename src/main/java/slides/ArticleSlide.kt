/*
 * Lays out a full-screen article slide by stacking a background, a shadow layer, and a column that
 * holds scrollable content with a share button beside it and a call-to-action button below. The
 * content box reports its measured height each time it is positioned. That height is stored in
 * state as a fraction of the display height. The fraction then drives renderBackgroundShadow,
 * which draws gradients for shorter content and a flat dimmed overlay for taller content.
 */
package slides

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlalia.ui.compose.GradientDirection
import com.ixlalia.ui.compose.VerticalGradient
import com.ixlalia.ui.compose.theme.DflColor
import kotlin.ranges.coerceAtMost

@Composable
fun renderArticleSlide(
  contentPadding: Dp,
  backgroundComposable: @Composable () -> Unit,
  ctaButtonComposable: @Composable () -> Unit,
  shareButtonComposable: @Composable () -> Unit,
  contentComposable: @Composable () -> Unit,
) {
  // Box children draw in order, so the shadow lies over the background and the column lies over
  // both.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
    backgroundComposable()
    // This is the display height in pixels, not the Box height. For example, 1200 px of content on
    // a 2400 px display gives 0.5.
    val screenHeightPixels =
      LocalContext.current.resources.displayMetrics.heightPixels
    var contentHeight by remember {
      mutableIntStateOf(0)
    }
    // Starts at 0.0, so the first frame uses the gradient branch until the content has been
    // measured.
    var contentHeightPercentage by remember {
      mutableDoubleStateOf(0.0)
    }
    val scrollState = rememberScrollState()
    // matchParentSize makes the shadow the size of the Box without changing how the Box itself is
    // measured.
    renderBackgroundShadow(
      modifier = Modifier.matchParentSize(),
      contentHeightPercentage = contentHeightPercentage,
      padding = contentPadding
    )
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // weight(1f) gives this row all the column height left after the call-to-action button.
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 0.dp, bottom = 0.dp, start = 24.dp, end = 12.dp)
          .weight(1f)
      ) {
        Box(
          contentAlignment = Alignment.TopStart,
          modifier = Modifier
            .padding(top = contentPadding, start = 0.dp, bottom = 8.dp, end = 0.dp)
            .weight(1f)
            .onGloballyPositioned { coordinates ->
              contentHeight = coordinates.size.height
              // Writing state here triggers recomposition, and the shadow is redrawn with the new
              // fraction.
              contentHeightPercentage =
                (contentHeight.toDouble() / screenHeightPixels.toDouble())
            }
            .verticalScroll(scrollState),
        ) {
          contentComposable()
        }
        shareButtonComposable()
      }
      ctaButtonComposable()
    }
  }
}

@Composable
fun renderBackgroundShadow(
  modifier: Modifier,
  contentHeightPercentage: Double,
  padding: Dp,
) {
  // Up to 80% screen coverage the content gets gradient shadows, above that a dimmed overlay
  if (contentHeightPercentage <= 0.8) {
    Box(
      contentAlignment = Alignment.TopStart, modifier = modifier.fillMaxSize()
    ) {
      // This top gradient is exactly contentPadding tall, matching the top padding given to the
      // content box.
      VerticalGradient(
        modifier = Modifier.fillMaxWidth().height(padding),
        startAlpha = 1f,
        verticalGradientDirection = GradientDirection.TOP,
        startColor = Color.Black,
      )

      // Extends the bottom gradient 0.4 beyond the content fraction, capped at full height. For
      // example, 0.3 gives 0.7, and 0.7 gives 1.1, which is capped to 1.0.
      val percentage: Float = (contentHeightPercentage.toFloat() + 0.4f).coerceAtMost(1f)
      VerticalGradient(
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxHeight(percentage)
          .align(Alignment.BottomEnd),
        startAlpha = 1f,
        verticalGradientDirection = GradientDirection.BOTTOM,
        startColor = Color.Black,
      )
    }
  } else {
    // Covers the whole Box at 60% opacity.
    val alpha: Float = 0.6f
    Box(
      modifier = modifier
        .fillMaxSize()
        .alpha(
          alpha = alpha
        )
        .background(
          color = DflColor.premiumBlack
        )
    )
  }
}

/*
 * A frame whose measured width is a percentage of the width it is offered, with a fixed height of
 * 24 dp converted to pixels. Setting percent triggers a new layout pass, which recomputes the
 * width in onMeasure.
 */
package com.ixlalia.match.stats.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

class HorizontalBarChart @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

  private val barHeight = context.convertDpToPixel(24F).roundToInt()
  /**
   * The setter skips requestLayout when the value has not changed.
   */
  var percent = 0
    set(value) {
      if (field == value) return
      field = value
      requestLayout()
    }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
    // For example, 300 px offered at percent 50 gives 150 px. A result at or below
    // suggestedMinimumWidth is raised to that minimum, and resolveSize then fits both sizes to the
    // parent's constraints.
    val width = (maxWidth / 100F * percent).roundToInt()
    val newWidth = if (width <= suggestedMinimumWidth) suggestedMinimumWidth else width
    setMeasuredDimension(
        resolveSize(newWidth, widthMeasureSpec),
        resolveSize(barHeight, heightMeasureSpec)
    )
  }
}

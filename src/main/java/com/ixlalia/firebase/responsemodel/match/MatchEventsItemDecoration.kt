/*
 * Spaces match-event list items: 16dp on both sides, 8dp above each item, twice that above the
 * first, and 16dp below the second-to-last item.
 */
package com.ixlalia.firebase.responsemodel.match

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

class MatchEventsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
  /**
   * Both margins are converted once at construction and rounded to whole pixels.
   */
  private val baseMargin = context.convertDpToPixel(8F).roundToInt()
  private val marginLeftRight = context.convertDpToPixel(16F).roundToInt()

  override fun getItemOffsets(outRect: Rect,
                              view: View,
                              parent: RecyclerView,
                              state: RecyclerView.State
  ) {
    // Adapter position 0 gets double top spacing, so the list starts with a larger gap.
    outRect.top = if (parent.getChildAdapterPosition(view) == 0) baseMargin * 2 else baseMargin
    outRect.left = marginLeftRight
    outRect.right = marginLeftRight
    // Extra bottom space below the second-to-last item
    parent.adapter?.run {
      // With 5 items, position 3 gets the extra bottom space; when no adapter is attached, no
      // bottom offset is set.
      if (parent.getChildAdapterPosition(view) == itemCount - 2) outRect.bottom = baseMargin * 2
    }
  }
}

package com.ixlalia.ui.view.util

import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ui.view.HorizontalSplitLayoutManager

/**
 * Ensures RecyclerView to snap towards viewsPerScreen elements per screen (irrespective of screenwidth)
 *
 * Ensures further 2 horizontal margins:
 * 1) Between items itemMarginDP
 * 2) horizontalMarginDp before the first and after the last item
 */
fun RecyclerView.splitView(
  horizontalMarginDp: Float,
  itemMarginDP: Float,
  viewsPerScreen: Int = 2,
) {
  val margin = context.convertDpToPixel(horizontalMarginDp).toInt()
  val margin2 = context.convertDpToPixel(itemMarginDP).toInt()
  // Items are laid out viewsPerScreen per screen, with margin2 between them.
  layoutManager = HorizontalSplitLayoutManager(
    context = context,
    itemsPerScreen = viewsPerScreen,
    itemMarginPix = margin2,
    horizontalPaddingPix = margin,
  )
  // start padding compensates for the item margin
  setPadding(margin - margin2, 0, margin, 0)
  clipToPadding = false // we don't want content to be cut
}

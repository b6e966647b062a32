/*
 * A horizontal LinearLayoutManager that sets each item's width so a fixed count of items fits
 * across the view's width minus padding and the gaps between items.
 */
package com.ixlalia.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalSplitLayoutManager(
    context: Context,
    private val itemsPerScreen: Int,
    private val itemMarginPix: Int,
    private val horizontalPaddingPix: Int
) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // Sizes every item so that itemsPerScreen items fill the padded width
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Example: width 1080, padding 40, 3 items and margin 20 give 1080 - 80 - 40 = 960, so
        // each item is 320 px wide.
        val totalSpaceWithoutPadding = width - 2 * horizontalPaddingPix - (itemsPerScreen - 1) * itemMarginPix
        val itemWidth = (totalSpaceWithoutPadding / itemsPerScreen.toFloat()).toInt()
        lp?.width = itemWidth
        lp?.marginStart = itemMarginPix
        // Any non-null params are accepted after being resized; null is rejected.
        return lp != null
    }
}

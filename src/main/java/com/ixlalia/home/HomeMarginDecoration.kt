package com.ixlalia.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

/**
 * Margins of the card lists (home feed, matches, person profile): space on both sides, between the
 * rows, and below the last row of [adapter] (the list's own adapter when none is given).
 */
class HomeMarginDecoration(
    context: Context,
    private val adapter: RecyclerView.Adapter<*>? = null,
) : RecyclerView.ItemDecoration() {

    private val sideMargin = context.convertDpToPixel(16f).roundToInt()
    private val rowSpacing = context.convertDpToPixel(8f).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = (adapter ?: parent.adapter)?.itemCount ?: 0
        outRect.left = sideMargin
        outRect.right = sideMargin
        outRect.top = if (position == 0) rowSpacing * 2 else rowSpacing
        outRect.bottom = if (position == itemCount - 1) rowSpacing * 2 else 0
    }
}

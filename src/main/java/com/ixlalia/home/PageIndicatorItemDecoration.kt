/*
 * Reserves a strip below each item of a horizontal list and paints a centred row of dots over the
 * list, one per adapter item. The dot of the current page is painted in a different colour. Sizes
 * are converted from dp once at construction, and the two paints take their colours from theme
 * attributes. The current page is read from the LinearLayoutManager at each draw, so the highlight
 * follows scrolling whenever the list redraws.
 */
package com.ixlalia.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ui.R
import com.ixlalia.ui.view.util.attrToColor
import com.ixlalia.ui.view.util.convertDpToPixel

/** Draws one dot per page below a horizontal pager list; the dot of the current page is highlighted. */
class PageIndicatorItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dotRadius = context.convertDpToPixel(DOT_RADIUS_DP)
    private val dotSpacing = context.convertDpToPixel(DOT_SPACING_DP)
    private val indicatorHeight = context.convertDpToPixel(INDICATOR_HEIGHT_DP).toInt()

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.theme.attrToColor(R.attr.textColorHeadlineReduced)
    }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.theme.attrToColor(R.attr.textColorBodySoft)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets this bottom inset, so the list's measured height includes the strip that
        // onDrawOver paints into.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        // No dots are drawn for an empty list or for a single page.
        if (itemCount <= 1) return

        // With 3 items, a 3 px radius and 8 px spacing the row is 3*6 + 2*8 = 34 px wide; startX
        // is then the centre of the first dot, (width - 34) / 2 + 3.
        val totalWidth = itemCount * dotRadius * 2 + (itemCount - 1) * dotSpacing
        val startX = (parent.width - totalWidth) / 2f + dotRadius
        // Centres the dots vertically in the reserved strip at the bottom of the list.
        val y = parent.height - indicatorHeight / 2f
        // Prefers the first fully visible item; mid-swipe, when none is fully visible, it falls
        // back to the first partly visible one, and to 0 when the layout manager isn't a
        // LinearLayoutManager.
        val activePosition = (parent.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?: (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?: 0

        for (index in 0 until itemCount) {
            val x = startX + index * (dotRadius * 2 + dotSpacing)
            canvas.drawCircle(x, y, dotRadius, if (index == activePosition) activePaint else inactivePaint)
        }
    }

    private companion object {
        const val DOT_RADIUS_DP = 3f
        const val DOT_SPACING_DP = 8f
        const val INDICATOR_HEIGHT_DP = 24f
    }
}

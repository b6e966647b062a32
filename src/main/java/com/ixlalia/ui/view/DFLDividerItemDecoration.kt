/*
 * Reserves space under every list item except the last and paints the divider drawable into that
 * space. getItemOffsets and onDraw both use isLast, so the reserved space and the drawing agree.
 */
package com.ixlalia.ui.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] between the rows of a vertical list (not after the last one). */
class DFLDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * Compares the adapter position with itemCount minus one. With no adapter this is -1, so a
     * child without a position (NO_POSITION, -1) also counts as last and gets no divider.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Drawables without an intrinsic height report -1, which is clamped to 0 so that no
        // negative offset is applied.
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else divider.intrinsicHeight.coerceAtLeast(0))
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent)) continue
            // The divider starts below the child's bottom margin and spans the list's width minus
            // its horizontal padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}

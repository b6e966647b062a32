package com.ixlalia.videos.hub

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.ui.view.util.convertDpToPixel
import kotlin.math.roundToInt

/**
 * Space between the carousels of the video hub: a gap above each carousel, a larger one above the
 * first and below the last. The carousels scroll edge to edge, so no side margins.
 */
class VideoHubMarginDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val rowSpacing = context.convertDpToPixel(16f).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.top = if (position == 0) rowSpacing * 2 else rowSpacing
        outRect.bottom = if (position == itemCount - 1) rowSpacing * 2 else 0
    }
}

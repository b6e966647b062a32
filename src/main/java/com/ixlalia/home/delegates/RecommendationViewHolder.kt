package com.ixlalia.home.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Base of the article and video rows, which show either in the feed (full width) or as pages of the
 * horizontal recommendations carousel (narrower pages, text limited to a few lines).
 */
abstract class RecommendationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Makes the row a page of the recommendations carousel. */
    @JvmName("updateViewContainerParams")
    protected fun View.updateContainerParams() {
        val params = layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width = (resources.displayMetrics.widthPixels * RECOMMENDATION_WIDTH_RATIO).roundToInt()
        layoutParams = params
    }

    protected fun updateContainerParams(view: View) = view.updateContainerParams()

    /** Keeps the teaser text of a carousel page to [RECOMMENDATION_MAX_LINES] lines. */
    @JvmName("updateTextViewLineParams")
    protected fun TextView.updateTextViewParams() {
        maxLines = RECOMMENDATION_MAX_LINES
    }

    protected fun updateTextViewParams(textView: TextView) = textView.updateTextViewParams()

    protected fun setOnItemClick(onClick: () -> Unit) {
        itemView.setOnClickListener { onClick() }
    }

    private companion object {
        const val RECOMMENDATION_WIDTH_RATIO = 0.8f
        const val RECOMMENDATION_MAX_LINES = 3
    }
}

/*
 * Shows a horizontally paging row of recommendations inside a home-list item, snapping one page at
 * a time and drawing a page indicator. The inner list and its registration with ScrollStateHolder
 * are set up once, when the holder is built. Each bind then swaps the adapter's items and asks the
 * holder to restore the saved position. Every instance reports the same key,
 * RECOMMENDATIONS_SCROLL_STATE_KEY.
 */
package com.ixlalia.home.delegates

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemRecommendationsBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.home.PageIndicatorItemDecoration
import com.ixlalia.home.RecommendationsAdapter
import com.ixlalia.home.ScrollStateHolder

class RecommendationsViewHolder(
        private val binding: ItemRecommendationsBinding,
        listener: HomeItemClickListener,
        private val scrollStateHolder: ScrollStateHolder
) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider {

    /**
     * Created once per view holder and reused across binds; only its items change in bind.
     */
    private val adapter = RecommendationsAdapter(listener)

    init {
        binding.rvRecommendations.apply {
            // Fixed size tells RecyclerView that changes to the adapter's content do not resize
            // the list itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@RecommendationsViewHolder.adapter
            addItemDecoration(
                    PageIndicatorItemDecoration(context)
            )
            // Snapping makes each fling settle on a single recommendation, so the list pages like
            // a pager.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        // Registration runs once, in init, with this as the key provider, so getScrollStateKey
        // below decides where the position is stored.
        scrollStateHolder.setupRecyclerView(
                binding.rvRecommendations,
                this
        )
    }

    fun bind(recommendationsItemCell: HomeItemCell.Recommendations) {
        adapter.setRecommendationsItems(recommendationsItemCell.recommendations)
        // Restoring after the items are set applies the saved position to the list that was just
        // loaded.
        scrollStateHolder.restoreScrollState(
                binding.rvRecommendations,
                this
        )
    }

    /**
     * Ignores recyclerView and always returns the constant key.
     */
    override fun getScrollStateKey(recyclerView: RecyclerView): String {
        return RECOMMENDATIONS_SCROLL_STATE_KEY
    }

    companion object {
        const val RECOMMENDATIONS_SCROLL_STATE_KEY = "RECOMMENDATIONS_SCROLL_STATE"
    }
}

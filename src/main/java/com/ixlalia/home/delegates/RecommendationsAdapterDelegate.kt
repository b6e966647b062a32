/*
 * Puts the recommendations carousel into the feed. The cell type selects this delegate. Each
 * holder gets the click listener for its pages and the shared ScrollStateHolder, so the carousel's
 * position can be kept while rows are recycled.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemRecommendationsBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Only picks, creates and binds the row; filling the carousel is left to
 * RecommendationsViewHolder, which receives the cell in bind().
 */
class RecommendationsAdapterDelegate(
    private val listener: HomeItemClickListener,
    private val scrollStateHolder: ScrollStateHolder
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.Recommendations

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RecommendationsViewHolder(
            ItemRecommendationsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            scrollStateHolder
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as RecommendationsViewHolder).bind(items[position] as HomeItemCell.Recommendations)
    }
}

/*
 * Shows the featured match's headline in the shared snippet title layout. The cell type selects
 * this delegate, and bind() fills the title and hides the layout's more button.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemSnippetTitleBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The headline above the featured match. */
class FeaturedMatchTitleAdapterDelegate : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.FeaturedMatchTitle

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FeaturedMatchTitleViewHolder(
            ItemSnippetTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as FeaturedMatchTitleViewHolder).bind(items[position] as HomeItemCell.FeaturedMatchTitle)
    }

    class FeaturedMatchTitleViewHolder(
        private val binding: ItemSnippetTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cell: HomeItemCell.FeaturedMatchTitle) {
            // A missing headline gives an empty title rather than the text "null".
            binding.tvSnippetTitle.text = cell.featuredMatch.headline.orEmpty()
            // The shared title layout has a more button; this row hides it on every bind, because
            // nothing is attached to it here.
            binding.btnSnippetMore.isVisible = false
        }
    }
}

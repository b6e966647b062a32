/*
 * Sends home-list cells of the Teaser kind to a Compose-backed view holder and passes it the two
 * click callbacks given at construction.
 */
package com.ixlalia.home.teaser

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.home.HomeItemCell
import com.ixlalia.model.home.CtaType
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class TeaserAdapterDelegate(
    private val onTeaserClick: (String, String, Boolean, CtaType) -> Unit,
    private val onEvratoTeaserClick: (String, String, Boolean) -> Unit
) : AdapterDelegate<List<ItemCell>>() {
    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean {
        return items[position] is HomeItemCell.Teaser
    }

    /**
     * Payloads are ignored, so each bind recomposes the holder with the teaser item at this
     * position; the casts hold only because isForViewType claimed this position.
     */
    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val orderListCell = (items[position] as HomeItemCell.Teaser).teaserItem
        (holder as TeaserViewHolder).bind(orderListCell)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The ComposeView starts empty, and its content is set later in bind.
        val composeView = ComposeView(parent.context)
        return TeaserViewHolder(composeView, onTeaserClick, onEvratoTeaserClick)
    }
}

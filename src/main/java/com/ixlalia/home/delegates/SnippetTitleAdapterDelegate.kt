/*
 * Claims list positions that hold a HomeItemCell.SnippetTitle and creates a SnippetTitleViewHolder
 * for them. On bind it passes the cell, plus the single forward-button listener given at
 * construction, to that holder.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemSnippetTitleBinding
import com.ixlalia.home.ForwardButtonClickListener
import com.ixlalia.home.HomeItemCell
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SnippetTitleAdapterDelegate(
        private val forwardButtonClickListener: ForwardButtonClickListener
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean {
        // Only positions passing this check reach onBindViewHolder, which is what makes the casts
        // there hold.
        return items[position] is HomeItemCell.SnippetTitle
    }

    override fun onBindViewHolder(items: List<ItemCell>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The holder cast relies on onCreateViewHolder below having built every holder this
        // delegate receives.
        val snippetTitleItemCell = items[position] as HomeItemCell.SnippetTitle

        (holder as SnippetTitleViewHolder).bind(snippetTitleItemCell, forwardButtonClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return SnippetTitleViewHolder(
                ItemSnippetTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }
}

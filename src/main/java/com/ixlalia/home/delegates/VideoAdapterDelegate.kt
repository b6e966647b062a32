/*
 * Claims positions that hold a HomeItemCell.Video and builds VideoViewHolders that share the click
 * listener given here. The forRecommendations flag is passed on every bind.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.SnippetVideoBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class VideoAdapterDelegate(
        private val listener: HomeItemClickListener,
        private val forRecommendations: Boolean = false
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean {
        // Only positions passing this check reach onBindViewHolder, so the casts there hold.
        return items[position] is HomeItemCell.Video
    }

    override fun onBindViewHolder(items: List<ItemCell>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val videoItemCell = items[position] as HomeItemCell.Video
        (holder as VideoViewHolder).bind(videoItemCell, forRecommendations)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The listener goes into the holder at creation, not at bind, so every holder from this
        // delegate reports to the same listener.
        return VideoViewHolder(
                SnippetVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ),
                listener
        )
    }
}

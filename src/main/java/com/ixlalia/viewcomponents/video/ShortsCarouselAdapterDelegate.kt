/*
 * Renders shorts carousel items in a list of ItemCell by inflating a hub carousel layout and
 * binding the cell through ShortsCarouselViewHolder. The listener and scrollStateHolder given at
 * construction are passed to every holder it creates, so all carousels share them.
 */
package com.ixlalia.viewcomponents.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemVideoHubCarouselBinding
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.videos.VideoListener
import com.ixlalia.videos.hub.HubPlaylistType
import com.ixlalia.videos.hub.ShortsCarouselViewHolder
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ShortsCarouselAdapterDelegate(
    private val listener: VideoListener,
    private val scrollStateHolder: ScrollStateHolder,
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean {
        // The safe cast returns false for any other cell. A ShortsCarousel whose playlist type is
        // neither SHORT nor RECOMMENDED is also rejected here.
        val videoItem = items[position] as? VideoItemCell.ShortsCarousel ?: return false
        return listOf(HubPlaylistType.SHORT, HubPlaylistType.RECOMMENDED).contains(
            videoItem.playlist.type
        )
    }

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // A hard cast is used because isForViewType already accepted this position.
        val videoItem = items[position] as VideoItemCell.ShortsCarousel
        (holder as ShortsCarouselViewHolder).bind(videoItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemVideoHubCarouselBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShortsCarouselViewHolder(binding, listener, scrollStateHolder)
    }
}

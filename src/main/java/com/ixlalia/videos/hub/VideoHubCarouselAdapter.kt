/*
 * Feeds a list of video carousel items in which each position gets its own view holder, inflated
 * from the goal clips snippet. Each bind wraps only the item at that position in a GoalCarousel,
 * so every holder shows a one-item carousel. Replacing videoClipItems rebinds every position.
 */
package com.ixlalia.videos.hub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.SnippetGoalClipsBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.home.VideoCarouselItem
import com.ixlalia.home.delegates.VideoCarouselViewHolder
import com.ixlalia.videos.VideoListener

class VideoHubCarouselAdapter(
    private val listener: VideoListener,
    private val scrollStateHolder: ScrollStateHolder
) : RecyclerView.Adapter<VideoCarouselViewHolder>() {

    var videoClipItems: List<VideoCarouselItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: VideoCarouselViewHolder, position: Int) {
        // At position 2, for example, only videoClipItems[2] is passed in, as a one-element list.
        holder.bind(HomeItemCell.GoalCarousel(listOf(videoClipItems[position])))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCarouselViewHolder {
        val binding =
            SnippetGoalClipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoCarouselViewHolder(
            binding,
            listener,
            scrollStateHolder,
            false
        )
    }

    override fun getItemCount() = videoClipItems.size
}

/*
 * Shows the video hub as a list with one row per playlist, and picks one of two row layouts from
 * the playlist type. getItemViewType maps each playlist to a VideoHubItemCellType ordinal.
 * onCreateViewHolder and onBindViewHolder switch on that same number: regular rows are built and
 * bound here, and shorts rows go to an AdapterDelegatesManager registered under the shorts
 * ordinal. Replacing playlistsItems redraws every row.
 */
package com.ixlalia.videos.hub

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemVideoHubCarouselBinding
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.util.InvalidViewTypeException
import com.ixlalia.videos.VideoListener
import com.ixlalia.videos.hub.HubPlaylistType.DEFAULT
import com.ixlalia.videos.hub.HubPlaylistType.GOAL_CLIP
import com.ixlalia.videos.hub.HubPlaylistType.RECOMMENDED
import com.ixlalia.videos.hub.HubPlaylistType.SHORT
import com.ixlalia.videos.hub.VideoHubAdapter.VideoHubItemCellType.REGULAR
import com.ixlalia.videos.hub.VideoHubAdapter.VideoHubItemCellType.SHORTS
import com.ixlalia.viewcomponents.ItemCell
import com.ixlalia.viewcomponents.video.ShortsCarouselAdapterDelegate
import com.ixlalia.viewcomponents.video.VideoItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

@SuppressLint("NotifyDataSetChanged")
class VideoHubAdapter(
    private val listener: VideoListener,
    private val scrollStateHolder: ScrollStateHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting the list rebinds all rows at once, with no per-item diff, so a change to even one
     * playlist refreshes the whole hub.
     */
    var playlistsItems: List<VideoItemCell> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val delegatesManager = AdapterDelegatesManager<List<ItemCell>>().apply {
        // Registered under SHORTS.ordinal, which is the number getItemViewType returns for shorts
        // rows, so the manager finds this delegate by that key.
        addDelegate(SHORTS.ordinal, ShortsCarouselAdapterDelegate(listener, scrollStateHolder))
    }

    override fun getItemCount() = playlistsItems.size

    /**
     * With the enum order below, a SHORT playlist yields 0 and a DEFAULT one yields 1. Because
     * this when has no else branch, it must cover every HubPlaylistType value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (playlistsItems[position].playlist.type) {
            GOAL_CLIP,
            DEFAULT -> REGULAR.ordinal
            SHORT,
            RECOMMENDED -> SHORTS.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            REGULAR.ordinal -> (holder as RegularVideoCarouselViewHolder).bind(
                playlistsItems[position].playlist
            )
            // The manager gets the whole list and the position, so the delegate reads its own row
            // from playlistsItems.
            SHORTS.ordinal -> delegatesManager.onBindViewHolder(playlistsItems, position, holder)
            else -> throw InvalidViewTypeException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            REGULAR.ordinal -> {
                val binding = ItemVideoHubCarouselBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RegularVideoCarouselViewHolder(
                    binding, listener, scrollStateHolder
                )
            }
            SHORTS.ordinal -> delegatesManager.onCreateViewHolder(parent, viewType)
            else -> throw InvalidViewTypeException()
        }
        return holder
    }

    /**
     * Only the ordinals are used, as view type numbers. Reordering the entries changes those
     * numbers, but mapping, creation and delegate registration all read them from here, so they
     * stay in step.
     */
    enum class VideoHubItemCellType {
        SHORTS,
        REGULAR
    }
}

/*
 * Binds goal carousel cells to VideoCarouselViewHolder. Each holder gets the video listener and
 * the shared ScrollStateHolder, so the horizontal list inside each row can keep its position
 * across recycling. The optional key provider and the player-name flag are handed on as they are.
 */
package com.ixlalia.home.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.SnippetGoalClipsBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.videos.VideoListener
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The horizontal carousel of goal (or other video) clips. */
class GoalCarouselAdapterDelegate(
    private val listener: VideoListener,
    private val scrollStateHolder: ScrollStateHolder,
    private val isUserLoggedIn: Boolean = false,
    private val showPlayerName: Boolean = true,
    private val scrollStateKeyProvider: ScrollStateHolder.ScrollStateKeyProvider? = null
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.GoalCarousel

    /**
     * All holders share one ScrollStateHolder, whose map is keyed by string, so rows whose
     * provider returns the same key share one stored position.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        VideoCarouselViewHolder(
            SnippetGoalClipsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
            scrollStateHolder,
            showPlayerName = showPlayerName,
            scrollStateKeyProvider = scrollStateKeyProvider
        )

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as VideoCarouselViewHolder).bind(items[position] as HomeItemCell.GoalCarousel)
    }
}

/*
 * Presents a person's goal clips as a short list: one goal carousel holding every clip, plus an
 * all-goals forwarding button for logged-in users. Rows are routed through an adapter-delegates
 * manager keyed by home cell type ordinals, so the view types checked here must match those
 * registration keys. setClipItems is the only way to fill the list; it rebuilds the cells and
 * refreshes the whole adapter.
 */
package com.ixlalia.person.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.account.AccountListener
import com.ixlalia.home.ForwardButtonClickListener
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemsAdapter
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.home.SnippetType
import com.ixlalia.home.StringResource
import com.ixlalia.home.Unbindable
import com.ixlalia.home.VideoCarouselItem
import com.ixlalia.home.VideoClip
import com.ixlalia.home.delegates.ForwardingButtonAdapterDelegate
import com.ixlalia.home.delegates.GoalCarouselAdapterDelegate
import com.ixlalia.home.delegates.LoginButtonAdapterDelegate
import com.ixlalia.home.delegates.SnippetTitleAdapterDelegate
import com.ixlalia.ui.R
import com.ixlalia.util.InvalidViewTypeException
import com.ixlalia.videos.VideoListener
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * Adapter to show the video clips as a single [HomeItemCell.GoalCarousel] containing all the clips
 */
class VideoClipsAdapter(
    private val personName: String,
    private val forwardButtonListener: ForwardButtonClickListener,
    private val videoListener: VideoListener,
    private val accountListener: AccountListener,
    private val scrollStateHolder: ScrollStateHolder,
    private val isUserLoggedIn: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each delegate is registered under its home cell type's ordinal, which then serves as the
     * RecyclerView view type for creating and binding its rows.
     */
    private val delegatesManager = AdapterDelegatesManager<List<ItemCell>>().apply {
        addDelegate(
            HomeItemsAdapter.HomeItemCellType.FORWARDING_BUTTON.ordinal,
            ForwardingButtonAdapterDelegate(forwardButtonListener),
        )
        addDelegate(
            HomeItemsAdapter.HomeItemCellType.LOGIN_BUTTON.ordinal,
            LoginButtonAdapterDelegate(accountListener)
        )
        addDelegate(
            HomeItemsAdapter.HomeItemCellType.GOAL_CLIPS.ordinal,
            GoalCarouselAdapterDelegate(videoListener, scrollStateHolder, isUserLoggedIn, false)
        )
        addDelegate(
            HomeItemsAdapter.HomeItemCellType.SNIPPET_TITLE.ordinal,
            SnippetTitleAdapterDelegate(forwardButtonListener)
        )
    }
    private var items: List<HomeItemCell> = listOf()
        set(value) {
            field = value
            // Every row is refreshed on each assignment, since no diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Only the four cell kinds with registered delegates are accepted; the manager asks its
        // delegates which one claims the item and returns that delegate's ordinal, while any other
        // cell throws.
        return when (val data = items[position]) {
            is HomeItemCell.SnippetTitle,
            is HomeItemCell.ForwardingButton,
            is HomeItemCell.LoginButton,
            is HomeItemCell.GoalCarousel -> delegatesManager.getItemViewType(items, position)
            else -> throw Exception()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is forwarded only for forwarding-button, carousel and login-button rows; any
        // other type, snippet titles included, throws.
        when (holder.itemViewType) {
            HomeItemsAdapter.HomeItemCellType.FORWARDING_BUTTON.ordinal,
            HomeItemsAdapter.HomeItemCellType.GOAL_CLIPS.ordinal,
            HomeItemsAdapter.HomeItemCellType.LOGIN_BUTTON.ordinal -> {
                delegatesManager.onBindViewHolder(items, position, holder)
            }
            else -> throw InvalidViewTypeException()
        }
    }

    /**
     * Creation accepts the same four types the manager has delegates for and throws for the rest.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HomeItemsAdapter.HomeItemCellType.FORWARDING_BUTTON.ordinal,
            HomeItemsAdapter.HomeItemCellType.SNIPPET_TITLE.ordinal,
            HomeItemsAdapter.HomeItemCellType.LOGIN_BUTTON.ordinal,
            HomeItemsAdapter.HomeItemCellType.GOAL_CLIPS.ordinal -> {
                delegatesManager.onCreateViewHolder(parent, viewType)
            }
            else -> throw InvalidViewTypeException()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach events reach the delegates only for rows of the match type; other rows get just
        // the default handling.
        if (holder.itemViewType == HomeItemsAdapter.HomeItemCellType.MATCH.ordinal) {
            delegatesManager.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType == HomeItemsAdapter.HomeItemCellType.MATCH.ordinal) {
            delegatesManager.onViewDetachedFromWindow(holder)
        } else if (holder is Unbindable) {
            holder.unbind()
        }
    }

    fun setClipItems(clips: List<VideoClip>) {
        // Each clip becomes a video item whose login message is formatted with the person's name.
        val goalClipItems = clips.map {
            VideoCarouselItem.VideoItem(
                videoClip = it,
                loginText = StringResource(
                    resource = R.string.personPage_goalClips_loginMessage, personName,
                ),
            )
        }.toMutableList<VideoCarouselItem>().also { list ->
            takeIf { clips.size >= 10 }?.let {
                // With at least 10 clips an info item is appended after them, so 12 clips give 13
                // carousel items while 9 clips give 9.
                list.add(
                    VideoCarouselItem.MoreGoalClipsInfo(
                        infoText = R.string.personPage_goalClips_moreVideosInfo,
                    ),
                )
            }
        }
        // The carousel is always the first row, even for an empty clip list, so the list holds one
        // row, or two when the user is logged in.
        val homeItems = mutableListOf<HomeItemCell>().apply {
            add(
                HomeItemCell.GoalCarousel(
                    goalCarouselItems = goalClipItems.toList(),
                ),
            )
            if (isUserLoggedIn) {
                add(
                    HomeItemCell.ForwardingButton(
                        label = R.string.personPage_goalClips_allGoalsTitle,
                        labelAddition = personName,
                        snippetType = SnippetType.GOAL_CLIPS_SNIPPET,
                    ),
                )
            }
        }
        // Assigning through the setter triggers the full refresh.
        items = homeItems
    }
}

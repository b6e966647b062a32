/*
 * Shows a horizontal, snapping carousel of goal clips with an optional "current | total" counter.
 * The current index is the adapter position of the view that the PagerSnapHelper would snap to.
 * The counter is refreshed on each scroll-state change, and once after the first layout that
 * yields such a view. The scroll position is saved and restored through ScrollStateHolder, using
 * the key from either a supplied provider or this holder.
 */
package com.ixlalia.home.delegates

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.SnippetGoalClipsBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.home.VideoCarouselAdapter
import com.ixlalia.videos.VideoListener
import org.koin.core.component.KoinComponent

class VideoCarouselViewHolder(
        private val binding: SnippetGoalClipsBinding,
        listener: VideoListener,
        private val scrollStateHolder: ScrollStateHolder,
        private val showCounter: Boolean = true,
        showPlayerName: Boolean = true,
        scrollStateKeyProvider: ScrollStateHolder.ScrollStateKeyProvider? = null
) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider, KoinComponent {

    /**
     * If a caller passes a provider, its key is used instead of GOAL_CLIPS_SCROLL_STATE_KEY.
     */
    private val scrollStateKeyProvider: ScrollStateHolder.ScrollStateKeyProvider = scrollStateKeyProvider ?: this
    private val adapter = VideoCarouselAdapter(listener, showPlayerName)
    private val snapHelper = PagerSnapHelper()
    /**
     * Reads through the RecyclerView's adapter, which init sets to this holder's
     * VideoCarouselAdapter.
     */
    private val clipsCount get() = binding.rvGoalClips.adapter.let { it as VideoCarouselAdapter }.clipsCount()
    /**
     * Gives NO_POSITION (-1) when the snap helper finds no view, for example before layout or with
     * no clips.
     */
    private val currentPosition: Int
        get() = snapHelper.findSnapView(binding.rvGoalClips.layoutManager as LinearLayoutManager)?.let {
            (binding.rvGoalClips.layoutManager as LinearLayoutManager).getPosition(it)
        } ?: RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The counter shown is 1-based: position 0 displays "1".
            updateCounter(currentPosition + 1)
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> updateCounter(currentPosition + 1)
            }
        }
    }

    private fun updateCounter(currentPosition: Int) {
        // Caps the shown value at the total. With 5 clips, a value of 6 shows 5; NO_POSITION + 1 =
        // 0 shows 0.
        val countToSet = if (currentPosition >= clipsCount) clipsCount else currentPosition
        binding.tvCounter.text = countToSet.toString()
    }

    private fun scheduleInitialCounterUpdate() {
        binding.rvGoalClips.getViewTreeObserver().addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Waits until a layout produces a snap view. The listener then removes
                        // itself, so it updates the counter once per scheduling.
                        if (currentPosition > RecyclerView.NO_POSITION) {
                            updateCounter(currentPosition + 1)
                            binding.rvGoalClips.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        }
                    }
                })
    }

    init {
        binding.rvGoalClips.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@VideoCarouselViewHolder.adapter
        }
        // The same snapHelper instance must be attached here, because currentPosition asks it for
        // the snapped view.
        snapHelper.attachToRecyclerView(binding.rvGoalClips)
        scrollStateHolder.setupRecyclerView(
                binding.rvGoalClips,
                this.scrollStateKeyProvider
        )
        binding.rvGoalClips.addOnScrollListener(scrollListener)
    }

    @SuppressLint("SetTextI18n")
    fun bind(goalCarouselItemCell: HomeItemCell.GoalCarousel) {
        // Registered before the items change, so the layout that follows the new items is already
        // observed.
        scheduleInitialCounterUpdate()
        adapter.goalCarouselItems = goalCarouselItemCell.goalCarouselItems
        scrollStateHolder.restoreScrollState(
                binding.rvGoalClips,
                scrollStateKeyProvider
        )

        // Read after the items are assigned, so the total reflects the new list.
        binding.tvCounterTotal.text = "  |  $clipsCount"
        // When showCounter is false the counter is only hidden; updateCounter still writes its
        // text.
        binding.llCounter.visibility = if (showCounter) View.VISIBLE else View.GONE
    }

    /**
     * Used only when no provider was passed in, since scrollStateKeyProvider then falls back to
     * this.
     */
    override fun getScrollStateKey(recyclerView: RecyclerView): String {
        return GOAL_CLIPS_SCROLL_STATE_KEY
    }

    companion object {
        const val GOAL_CLIPS_SCROLL_STATE_KEY = "GOAL_CLIPS_SCROLL_STATE"
    }
}

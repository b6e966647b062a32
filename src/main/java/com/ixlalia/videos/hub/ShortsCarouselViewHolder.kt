/*
 * Shows the shorts row of the video hub: a title, an optional "all" link, and a RecyclerView
 * backed by ShortsCarouselAdapter. bind pushes the new clips into the adapter, then resets the
 * scroll position when a non-empty list is replaced by a different one, and restores it otherwise.
 * Every instance returns the same constant scroll-state key, so all shorts carousels share one
 * saved position in ScrollStateHolder.
 */
package com.ixlalia.videos.hub

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemVideoHubCarouselBinding
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.ui.view.util.isTablet
import com.ixlalia.ui.view.util.splitView
import com.ixlalia.util.enableEmojiSupport
import com.ixlalia.videos.PlaylistType
import com.ixlalia.videos.VideoListener
import com.ixlalia.viewcomponents.video.VideoItemCell

class ShortsCarouselViewHolder(
  private val binding: ItemVideoHubCarouselBinding,
  private val listener: VideoListener,
  private val scrollStateHolder: ScrollStateHolder
) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider {
  private val shortsAdapter = ShortsCarouselAdapter(listener)

  init {
    binding.rvVideos.apply {
      setHasFixedSize(true)
      // The column count passed to splitView is 3 on tablets and 2 otherwise.
      val columns = if (context.isTablet()) 3 else 2
      splitView(12f, 0f, columns)
      adapter = shortsAdapter
      scrollStateHolder.setupRecyclerView(this, this@ShortsCarouselViewHolder)
    }
  }

  @SuppressLint("SetTextI18n")
  fun bind(data: VideoItemCell.ShortsCarousel) {
    val newShortsClips = data.playlist.clips
    // The old list is captured before the setter overwrites it; read afterwards, the comparison
    // below would always see equal lists.
    val oldShortsClips = shortsAdapter.shortsClipItems
    shortsAdapter.shortsClipItems = newShortsClips
    shortsAdapter.playlistType = data.playlist.type

    // New incoming data should trigger a scroll state reset
    if (oldShortsClips.isNotEmpty() && newShortsClips != oldShortsClips) {
      scrollStateHolder.resetScrollState(
        binding.rvVideos,
        this@ShortsCarouselViewHolder
      )
    } else {
      scrollStateHolder.restoreScrollState(binding.rvVideos, this@ShortsCarouselViewHolder)
    }

    // A null title becomes an empty string, so a recycled holder does not keep a previous title.
    binding.tvTitle.text = data.playlist.title?.getText(binding.root.context)?.enableEmojiSupport() ?: ""
    // The link is shown only when toAllLinkText is non-null; setting GONE otherwise keeps a
    // recycled holder from showing an old link.
    data.toAllLinkText?.let {
      binding.tvAllClips.visibility = View.VISIBLE
      binding.tvAllClips.setText(it)
      binding.tvAllClips.setOnClickListener { handleShortsAllClick(data, binding.tvAllClips) }
    } ?: run { binding.tvAllClips.visibility = View.GONE }
  }

  /**
   * The title is read again from the playlist, or an empty string if it is null, and the label
   * "Video Hub/" followed by the playlist id is passed with it.
   */
  private fun handleShortsAllClick(carousel: VideoItemCell.ShortsCarousel, view: View) {
    listener.onAllVideosClick(
      PlaylistType.Shorts(isAutoPlayEnabled = false),
      carousel.playlist.url,
      carousel.playlist.title?.getText(view.context) ?: "",
      "",
      "Video Hub/${carousel.playlist.playlistId}"
    )
  }

  /**
   * A fixed key means the saved position does not depend on which playlist is bound.
   */
  override fun getScrollStateKey(recyclerView: RecyclerView): String {
    return SHORTS_CARROUSEL_SCROLL_STATE_KEY
  }

  companion object {
    const val SHORTS_CARROUSEL_SCROLL_STATE_KEY = "SHORTS_CARROUSEL_SCROLL_STATE"
  }
}

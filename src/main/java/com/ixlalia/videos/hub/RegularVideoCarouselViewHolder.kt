/*
 * Shows one horizontal, page-snapping carousel of a hub playlist's clips, together with a title
 * and an "all clips" link that reports the playlist to the VideoListener. The init block wires the
 * inner RecyclerView once to a VideoHubCarouselAdapter and registers it with the shared
 * ScrollStateHolder. bind then replaces the adapter items, sets the title and link, and restores
 * the saved scroll position. Scroll state is keyed by the playlist URL, so bind must set
 * playlistUrl before anything asks for the key.
 */
package com.ixlalia.videos.hub

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.databinding.ItemVideoHubCarouselBinding
import com.ixlalia.home.ScrollStateHolder
import com.ixlalia.home.VideoCarouselItem
import com.ixlalia.home.VideoClip
import com.ixlalia.ui.R
import com.ixlalia.util.enableEmojiSupport
import com.ixlalia.videos.PlaylistType
import com.ixlalia.videos.VideoListener

class RegularVideoCarouselViewHolder(
  private val binding: ItemVideoHubCarouselBinding,
  private val videoListener: VideoListener,
  private val scrollStateHolder: ScrollStateHolder
) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider {

  /**
   * Set only in bind; calling getScrollStateKey before the first bind throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var playlistUrl: String

  private val videoAdapter = VideoHubCarouselAdapter(videoListener, scrollStateHolder)

  private val snapHelper = PagerSnapHelper()

  init {
    binding.rvVideos.apply {
      adapter = videoAdapter
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      scrollStateHolder.setupRecyclerView(this, this@RegularVideoCarouselViewHolder)
    }
  }

  fun bind(playlist: HubPlaylist) {
    playlistUrl = playlist.url

    videoAdapter.videoClipItems = playlist.clips.map {
      VideoCarouselItem.VideoItem(it, null, false)
    }

    // Marks positions 0 up to the new size minus one as changed; with 5 clips, positions 0 through
    // 4 are rebound.
    videoAdapter.notifyItemRangeChanged(0, videoAdapter.videoClipItems.size)

    // Goal clip playlists always use a fixed string resource as the title; other playlists use
    // their own title, which may be null.
    val isGoalClip = playlist.type == HubPlaylistType.GOAL_CLIP
    binding.tvTitle.text = if (isGoalClip) {
      binding.root.context.getString(R.string.videoHub_goalClips_title)
    } else {
      playlist.title?.getText(binding.tvTitle.context)?.enableEmojiSupport()
    }

    // The click passes the title as currently displayed, an empty string, and the label "Video
    // Hub/" followed by the playlist id.
    binding.tvAllClips.setOnClickListener {
      videoListener.onAllVideosClick(
        PlaylistType.Default(isGoalClip),
        playlist.url,
        binding.tvTitle.text.toString(),
        "",
        "Video Hub/${playlist.playlistId}"
      )
    }

    // Restoring comes after the new items are set, so the saved position applies to this
    // playlist's list.
    scrollStateHolder.restoreScrollState(binding.rvVideos, this@RegularVideoCarouselViewHolder)

    snapHelper.attachToRecyclerView(binding.rvVideos)
  }

  /**
   * Keying by URL gives each playlist its own saved position, even when one holder is reused for
   * different playlists.
   */
  override fun getScrollStateKey(recyclerView: RecyclerView): String {
    return playlistUrl
  }
}

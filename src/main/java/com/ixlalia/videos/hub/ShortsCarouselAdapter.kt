/*
 * Adapter for a row of short video cells, each showing a thumbnail and a title and reporting taps
 * to the VideoListener. A tapped recommended clip goes to onRecommendedClipClick, along with the
 * clips from that position to the end when every one of them is recommended; any other clip goes
 * to onVideoClipClick with autoplay off. Items are replaced through the shortsClipItems setter,
 * which redraws the whole list only when the new list differs.
 */
package com.ixlalia.videos.hub

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.TriggerName
import com.ixlalia.databinding.ItemShortsVideoBinding
import com.ixlalia.home.VideoClip
import com.ixlalia.ui.view.util.setImageUrl
import com.ixlalia.util.enableEmojiSupport
import com.ixlalia.videos.PlaylistType
import com.ixlalia.videos.VideoListener
import org.koin.core.component.KoinComponent

class ShortsCarouselAdapter(private val listener: VideoListener) :
  RecyclerView.Adapter<ShortsCarouselAdapter.ShortsViewHolder>() {

  /**
   * Declared inner so that the click handler can read the adapter's current shortsClipItems.
   */
  inner class ShortsViewHolder(
    private val binding: ItemShortsVideoBinding,
    private val listener: VideoListener
  ) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    fun bindShortVideo(clip: VideoClip, index: Int) {
      binding.ivShortsThumbnail.setImageUrl(clip.thumbNailUrl)
      binding.tvShortsDescription.text = clip.title.enableEmojiSupport()
      binding.root.setOnClickListener {
        // For example, with 5 items and index 2, the sublist holds items 2 to 4; if all three are
        // RecommendedClip that list of three is passed, and if any one is not, null is passed
        // instead.
        when (clip) {
          is VideoClip.RecommendedClip -> listener.onRecommendedClipClick(
            playlistType = PlaylistType.RecommendedShorts,
            mediaId = clip.mediaId,
            mediaPosition = index,
            triggerName = TriggerName.CAROUSEL,
            recommendationId = clip.recommendationId,
            recommendationTrackingParams = clip.recommendationTrackingParameters,
            recommendedClips = collectRecommendedClips(index),
          )

          else -> {
            // Non-recommended clips are reported with their position and no list of following
            // clips.
            listener.onVideoClipClick(
              playlistType = PlaylistType.Shorts(isAutoPlayEnabled = false),
              mediaId = clip.mediaId,
              mediaPosition = index,
              triggerName = TriggerName.CAROUSEL
            )
          }
        }
      }
    }

    // Returns the remaining clips only if all of them are recommended clips
    private fun collectRecommendedClips(index: Int): List<VideoClip.RecommendedClip>? =
      shortsClipItems.subList(index, shortsClipItems.size)
        .filterIsInstance<VideoClip.RecommendedClip>()
        .takeIf { it.size == shortsClipItems.size - index }
  }

  var playlistType: HubPlaylistType? = null

  /**
   * The comparison uses list equality, so assigning an equal list causes no redraw.
   */
  var shortsClipItems: List<VideoClip> = emptyList()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
      if (field != value) {
        field = value
        notifyDataSetChanged()
      }
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ShortsViewHolder {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    val binding = ItemShortsVideoBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ShortsViewHolder(binding, listener)
  }

  override fun getItemCount(): Int {
    return shortsClipItems.size
  }

  override fun onBindViewHolder(holder: ShortsViewHolder, position: Int) {
    // The adapter position doubles as the mediaPosition reported on a click.
    holder.bindShortVideo(shortsClipItems[position], position)
  }
}

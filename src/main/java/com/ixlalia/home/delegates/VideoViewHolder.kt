/*
 * Shows one video teaser (image, duration and text) and reports a click to
 * HomeItemClickListener.onVideoClick with the cell's video. When forRecommendations is true, it
 * first applies the base class's container and text-view updates.
 */
package com.ixlalia.home.delegates

import com.ixlalia.databinding.SnippetVideoBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.ui.view.util.setArticleImageUrl

class VideoViewHolder(
        private val binding: SnippetVideoBinding,
        private val listener: HomeItemClickListener
) : RecommendationViewHolder(binding.root) {

    /**
     * Reads the listener from the given holder; bind always passes this holder.
     */
    private fun notifyVideoClicked(holder: VideoViewHolder, video: HomeItemCell.Video) {
        holder
                .listener
                .onVideoClick(video.video)
    }

    fun bind(videoItemCell: HomeItemCell.Video, forRecommendations: Boolean) {
        // Recommendation-specific params are applied only when the flag is set; otherwise the
        // binding keeps its inflated layout.
        if (forRecommendations) {
            updateContainerParams(binding.root)
            updateTextViewParams(binding.tvVideoTeaserText)
        }

        binding.run {
            ivVideoTeaserImage.setArticleImageUrl(videoItemCell.video.imageUrl)
            tvDuration.text = videoItemCell.video.userFacingDuration()
            tvVideoTeaserText.text = videoItemCell.video.text
            // The lambda captures this bind's cell, so after recycling a click reports the most
            // recently bound video.
            setOnItemClick { notifyVideoClicked(this@VideoViewHolder, videoItemCell) }
        }
    }
}

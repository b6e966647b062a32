/*
 * Carousel entries are either a clip with optional login text and match-day flag, or a
 * string-resource info card.
 */
package com.ixlalia.home

import androidx.annotation.StringRes

sealed class VideoCarouselItem {
    data class VideoItem(
        val videoClip: VideoClip,
        val loginText: StringResource?,
        val showMatchDay: Boolean = true
    ) : VideoCarouselItem()

    data class MoreGoalClipsInfo(
        @StringRes val infoText: Int
    ) : VideoCarouselItem()
}

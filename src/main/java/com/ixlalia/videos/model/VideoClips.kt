package com.ixlalia.videos.model

import com.ixlalia.home.VideoClip

/**
 * A list of video clips
 */
data class VideoClips(
    val videoClips: List<VideoClip>
)

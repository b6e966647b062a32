/*
 * BaseItem subtype holding VideoClip entries and a more-available flag, with nullable title,
 * description and vertical-video flag that have defaults.
 */
package com.ixlalia.model.home

import com.ixlalia.home.VideoClip

data class Playlist(
    val title: String? = "",
    val description: String? = "",
    val clips: List<VideoClip>,
    val hasMore: Boolean,
    val containsVerticalVideo: Boolean? = false,
) : BaseItem()

/*
 * The playlist shapes the shorts use cases return. Both expose clips and a hub type, while one
 * adds an optional title and the other narrows clips to recommended clips.
 */
package com.ixlalia.videos.shorts

import com.ixlalia.home.VideoClip
import com.ixlalia.videos.hub.HubPlaylistType

sealed class VideoPlaylist {
    abstract val clips: List<VideoClip>
    abstract val hubPlaylistType: HubPlaylistType

    data class ShortsPlaylist(
        override val hubPlaylistType: HubPlaylistType,
        override val clips: List<VideoClip>,
        val playlistTitle: String?
    ) : VideoPlaylist()

    data class RecommendedShortsPlaylist(
        override val hubPlaylistType: HubPlaylistType,
        override val clips: List<VideoClip.RecommendedClip>
    ) : VideoPlaylist()
}

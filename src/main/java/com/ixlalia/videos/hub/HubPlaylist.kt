/*
 * Holds one loaded hub playlist with its type, title, source url and clips.
 */
package com.ixlalia.videos.hub

import com.ixlalia.home.VideoClip
import com.ixlalia.model.TextSource

data class HubPlaylist(
        val type: HubPlaylistType,
        val title: TextSource?,
        val url: String,
        val clips: List<VideoClip>
) {

    /**
     * Takes the text after the last slash, so "a/b/123" gives "123" and a url ending in a slash
     * gives an empty id.
     */
    val playlistId: String
        get() {
            return url.split("/").last()
        }

    companion object {
        /**
         * Exact, case-sensitive match on id; null for unknown types.
         */
        fun getType(id: String): HubPlaylistType? {
            return HubPlaylistType.values().firstOrNull { it.id == id;  }
        }
    }
}

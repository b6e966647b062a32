/*
 * Loads a shorts playlist from the given URL through the repository, applying this instance's
 * media filtering, and wraps its clips and title as a SHORT-type playlist.
 */
package com.ixlalia.videos.shorts

import com.ixlalia.Result
import com.ixlalia.http.MediaFiltering
import com.ixlalia.repository.Repository
import com.ixlalia.videos.hub.HubPlaylistType

class GetShortsUseCase(
    private val repository: Repository,
    private val mediaFiltering: MediaFiltering
) {

    suspend fun execute(
        playlistUrl: String,
        refresh: Boolean,
        minimumPlaylistSize: Int,
        loadMore: Boolean
    ): VideoPlaylist.ShortsPlaylist? {
        val result = repository.getVideoClipsPlaylist(
            playlistUrl,
            mediaFiltering,
            minimumPlaylistSize,
            loadMore,
            refresh,
            true
        )

        // Any result other than success becomes null, so callers get no error detail.
        if (result !is Result.Success) return null
        val playlist = result.data
        return VideoPlaylist.ShortsPlaylist(
            HubPlaylistType.SHORT,
            playlist.clips,
            playlist.title
        )
    }
}

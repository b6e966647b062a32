package com.ixlalia.person.profile

import com.ixlalia.Result
import com.ixlalia.http.MediaFiltering
import com.ixlalia.model.home.Playlist
import com.ixlalia.repository.Repository

/**
 * Narrows a playlist to one person's clips by passing the person ID as the only player ID filter;
 * the size, paging and refresh arguments go to the repository unchanged.
 */
class GetPersonVideosUseCase(private val repository: Repository) {

    /**
     * Fetches videos for a person from the specified playlist URL.
     * @param playlistUrl The playlist URL to fetch videos from.
     * @param personId The ID of the person.
     * @param minSize The minimum number of videos to fetch.
     * @param loadMore Indicates if more videos should be loaded.
     * @param refresh Indicates if the videos should be refreshed.
     * @return The result of the fetched videos.
     */
    suspend fun execute(
        playlistUrl: String,
        personId: String,
        minSize: Int = 100,
        loadMore: Boolean = false,
        refresh: Boolean = false
    ): Result<Playlist> =
        repository.getVideoClipsPlaylist(
            playlistUrl, MediaFiltering(playerIds = listOf(personId)), minSize, loadMore, refresh
        )

}

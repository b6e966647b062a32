/*
 * Builds the video hub for one competition by fetching the hub's playlist links, dropping null
 * entries and blank links, and sorting the rest by orderId. Each playlist is then loaded in turn
 * through loadPlaylist and converted with mapToHubPlaylist. loadPlaylist throws on a repository
 * error, and the try in execute turns any thrown exception into a Result.Error, so one failing
 * playlist fails the whole hub.
 */
package com.ixlalia.videos.hub

import com.ixlalia.Result
import com.ixlalia.http.MediaFiltering
import com.ixlalia.model.TextSource
import com.ixlalia.model.home.Playlist
import com.ixlalia.repository.Repository

class GetVideoHubClipsUseCase(
    private val repository: Repository,
    private val competitionId: String
) {

    private suspend fun loadPlaylist(
        playlistUrl: String,
        competitionId: String,
        maxCount: Int,
        loadNextPlaylistPage: Boolean,
        forceNetworkLoad: Boolean
    ): Playlist {
        val mediaFiltering = MediaFiltering(competitionId = competitionId)
        val responseResult = repository.getVideoClipsPlaylist(
            playlistUrl = playlistUrl,
            mediaFilter = mediaFiltering,
            minimumSize = maxCount,
            loadMore = loadNextPlaylistPage,
            refreshCache = forceNetworkLoad
        )
        // Throwing here instead of returning the Result lets the single catch in execute handle a
        // failure from any playlist.
        return when (responseResult) {
            is Result.Error -> throw responseResult.throwable
            is Result.Success -> responseResult.data
        }
    }

    suspend fun execute(
        refresh: Boolean,
        maxClipsPerPlaylist: Int
    ): Result<List<HubPlaylist>> {
        val hubPlaylistUrlsResult = repository.getHubPlaylistUrls(
            competitionId = competitionId
        )
        return when (hubPlaylistUrlsResult) {
            is Result.Error -> Result.Error(hubPlaylistUrlsResult.throwable)
            is Result.Success -> {
                val playlistLinks = hubPlaylistUrlsResult.data
                // Only an empty list counts as an error; a list whose entries are all null or
                // blank passes this check and yields Success with an empty list.
                if (playlistLinks.isEmpty()) {
                    Result.Error(EmptyPlaylistUrlException())
                } else {
                    try {
                        // Playlists are loaded one after another in ascending orderId, and
                        // mapNotNull drops those that mapToHubPlaylist rejects, so the result can
                        // be shorter than the link list.
                        val hubPlaylists = playlistLinks.filterNotNull()
                            .filter { it.playlistLink.isNotEmpty() }
                            .sortedBy { it.orderId }
                            .mapNotNull {
                                loadPlaylist(
                                    playlistUrl = it.playlistLink,
                                    competitionId = when {
                                        // Only goal clip playlists are filtered by competition;
                                        // every other type is requested with an empty competition
                                        // id.
                                        it.type == HubPlaylistType.GOAL_CLIP.id-> competitionId
                                        else -> ""
                                    },
                                    maxCount = maxClipsPerPlaylist,
                                    loadNextPlaylistPage = false,
                                    forceNetworkLoad = refresh
                                ).mapToHubPlaylist(it.type, url = it.playlistLink, maxClipsPerPlaylist)
                            }
                        Result.Success(hubPlaylists)
                    } catch (exception: Exception) {
                        Result.Error(exception)
                    }
                }
            }
        }
    }

    // Returns null for playlists without clips or with an unknown type
    private fun Playlist.mapToHubPlaylist(type: String, url: String, maxCount: Int): HubPlaylist? {
        if (this@mapToHubPlaylist.clips.isEmpty()) return null
        val hubPlaylistType = HubPlaylist.getType(type) ?: return null
        // Clips are cut to maxCount even though the repository was asked for at least that many;
        // for example, 12 loaded clips with maxCount 8 keeps the first 8.
        return HubPlaylist(
            type = hubPlaylistType,
            title = TextSource(this@mapToHubPlaylist.description),
            url = url,
            clips = this@mapToHubPlaylist.clips.take(maxCount)
        )
    }
}

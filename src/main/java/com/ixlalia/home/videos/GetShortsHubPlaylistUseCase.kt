/*
 * Produces the shorts playlist shown on the home hub by trying the recommended-shorts source first
 * and falling back to a shorts playlist fetched by URL. Both paths wrap their clips in a
 * HubPlaylist carrying the caller's playlistUrl. They differ in playlist type and title: the
 * recommended path uses the response's own type and a string resource, and the fallback uses SHORT
 * with the title text from the response.
 */
package com.ixlalia.home.videos

import com.ixlalia.home.VideoClip
import com.ixlalia.model.TextSource
import com.ixlalia.ui.R
import com.ixlalia.videos.hub.HubPlaylist
import com.ixlalia.videos.hub.HubPlaylistType
import com.ixlalia.videos.shorts.GetRecommendedShortsUseCase
import com.ixlalia.videos.shorts.GetShortsUseCase
import com.ixlalia.videos.shorts.VideoPlaylist

class GetShortsHubPlaylistUseCase(
    private val getRecommendedShortsUseCase: GetRecommendedShortsUseCase,
    private val getShortsUseCase: GetShortsUseCase
) {

    private fun makeHubPlaylist(hubPlaylistType: HubPlaylistType, textSource: TextSource, playlistUrl: String, clips: List<VideoClip>) = HubPlaylist(hubPlaylistType, textSource, playlistUrl, clips)

    private suspend fun fetchRecommendedPlaylist(
        playlistUrl: String,
        playlistSize: Int,
        refresh: Boolean
    ): HubPlaylist? {
        // playlistUrl is not sent here; it is only attached to the resulting HubPlaylist, while
        // refresh and playlistSize are forwarded.
        val response: VideoPlaylist.RecommendedShortsPlaylist? = getRecommendedShortsUseCase.execute(playlistSize, false, refresh)

        return response?.let { recommendedPlaylist ->
            makeHubPlaylist(recommendedPlaylist.hubPlaylistType, TextSource(resId = R.string.home_4uShorts_title), playlistUrl, recommendedPlaylist.clips)
        }
    }

    private suspend fun fetchShortsPlaylist(
        playlistUrl: String,
        refresh: Boolean,
        playlistSize: Int
    ): HubPlaylist? {
        val response: VideoPlaylist.ShortsPlaylist? = getShortsUseCase.execute(playlistUrl, refresh, playlistSize, false)

        return response?.let { shortsPlaylist ->
            makeHubPlaylist(HubPlaylistType.SHORT, TextSource(text = shortsPlaylist.playlistTitle), playlistUrl, shortsPlaylist.clips)
        }
    }

    suspend fun execute(playlistUrl: String, refresh: Boolean, playlistSize: Int): HubPlaylist? {
        // The fallback runs only when the recommended fetch returns null, so a recommended
        // playlist with zero clips still wins; if both return null, the caller gets null.
        return fetchRecommendedPlaylist(
            playlistUrl,
            playlistSize,
            refresh
        ) ?: fetchShortsPlaylist(playlistUrl, refresh, playlistSize)
    }
}

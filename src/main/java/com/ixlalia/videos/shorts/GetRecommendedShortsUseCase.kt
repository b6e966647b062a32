/*
 * Builds the recommended shorts playlist in two steps: a recommendation request supplies a
 * watchlist URL and playlist, which are then used to fetch the clips. Clips build up in one
 * in-memory set across calls, which later calls reuse, extend or replace, and any failed request
 * gives null.
 */
package com.ixlalia.videos.shorts

import com.ixlalia.Result
import com.ixlalia.home.VideoClip
import com.ixlalia.home.mapToRecommendedClips
import com.ixlalia.http.WatchlistFiltering
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import com.ixlalia.videos.hub.HubPlaylistType

class GetRecommendedShortsUseCase(
    private val repository: Repository,
    private val persistence: Persistence,
    private val language: String,
    private val installationId: String?
) {

    /**
     * Kotlin's default set keeps insertion order, so a clip fetched again is not repeated and
     * clips stay in first-fetch order.
     */
    private var recommendedClips: MutableSet<VideoClip.RecommendedClip> = mutableSetOf()

    private fun createPlaylist(clips: Set<VideoClip.RecommendedClip>) =
        VideoPlaylist.RecommendedShortsPlaylist(
            HubPlaylistType.RECOMMENDED,
            clips.toList()
        )

    suspend fun execute(
        playlistSize: Int = 0,
        loadMore: Boolean,
        refresh: Boolean
    ): VideoPlaylist.RecommendedShortsPlaylist? {

        // With the default size 0 and neither flag set, this returns the cached set, even when it
        // is empty, without any request.
        if (recommendedClips.size >= playlistSize && !loadMore && !refresh)
            return createPlaylist(recommendedClips)

        // The installation id is sent only while tracking is enabled, and an empty favourite club
        // id is sent as null.
        val installationId = if (persistence.isTrackingEnabled()) installationId else null
        val favoriteClub = persistence.getFavoriteClubDFLId().let { if (it.isNotEmpty()) it else null }

        val recommendedPlaylistResult = repository.getVideoRecommendation(
            language = language,
            installationId = installationId,
            limit = playlistSize,
            clubId = favoriteClub
        )

        if (recommendedPlaylistResult !is Result.Success) return null

        val videoRecommendation = recommendedPlaylistResult.data
        val watchlistUrl = videoRecommendation.watchlistUrl.toString()

        val playlistFiltering = WatchlistFiltering(videoRecommendation.playlist)

        val recommendedClipsResponse = repository.getWatchlist(watchlistUrl, playlistFiltering)

        if (recommendedClipsResponse !is Result.Success) return null

        // The set is cleared only after both requests succeed, so a failed refresh keeps the
        // earlier clips.
        if (refresh) recommendedClips = mutableSetOf()

        recommendedClips.addAll(
            recommendedClipsResponse.data.mapToRecommendedClips(
                videoRecommendation
            )
        )

        return createPlaylist(recommendedClips)
    }
}

package com.ixlalia.videos

import com.ixlalia.home.VideoClip
import com.ixlalia.model.home.Playlist
import com.ixlalia.videos.shorts.GetRecommendedShortsUseCase
import com.ixlalia.videos.shorts.VideoPlaylist
import kotlinx.coroutines.CoroutineScope

/**
 * Loader for recommended shorts clips that accumulates and updates the shared clip set
 */
internal class RecommendedClipsLoader(
    private val collectedClips: MutableSet<VideoClip.RecommendedClip>,
    private val isDefaultFeed: Boolean,
    private val gezDisable: Boolean,
    private val viewModel: AllVideosViewModel,
    private val resolveRecommendedShortsUseCase: Lazy<GetRecommendedShortsUseCase>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Executes a fetch for recommended shorts
     * Accumulates clips and publishes the playlist
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Resolve and fetch from shorts use case
        val recommendedShortsUseCase = resolveRecommendedShortsUseCase.value
        // Asks for 50 clips per call. A null playlist becomes an empty set, so the existing clips
        // are republished unchanged.
        val recommendedShortsPlaylist: VideoPlaylist.RecommendedShortsPlaylist? = recommendedShortsUseCase.execute(
            50,
            isDefaultFeed,
            gezDisable,
        )

        // Shuffle the fetched clips
        val newClips = recommendedShortsPlaylist?.clips?.shuffled()?.toMutableSet() ?: LinkedHashSet<VideoClip.RecommendedClip>()

        // Being a set, clips equal to ones already collected are dropped. Repeated fetches only
        // append new clips, in shuffled order.
        collectedClips.addAll(newClips)
        // hasMore is always true here, so loading never signals an end of the feed.
        val playlist = Playlist(clips = collectedClips.toList(), hasMore = true)
        // Publish the updated playlist
        viewModel.publishPlaylist(playlist, false, false)
    }
}

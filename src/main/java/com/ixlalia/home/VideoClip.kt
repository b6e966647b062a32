package com.ixlalia.home

import com.ixlalia.model.home.VideoRecommendation
import com.ixlalia.model.home.Watchlist

internal fun Watchlist.mapToRecommendedClips(recommendation: VideoRecommendation): List<VideoClip.RecommendedClip> {
    return playlist.map { watchlistClip ->
        VideoClip.RecommendedClip(
            watchlistClip.mediaId,
            watchlistClip.language,
            watchlistClip.title,
            listOf(

                VideoSource(
                    "${recommendation.manifest}${watchlistClip.mediaId}.m3u8",
                    "",
                    null,
                    null,
                    null
                )
            ),
            watchlistClip.thumbNailUrl,
            watchlistClip.duration ?: 0,
            "",
            "",
            "",
            recommendation.recommendationId,
            recommendation.trackingParameters
        )

    }
}

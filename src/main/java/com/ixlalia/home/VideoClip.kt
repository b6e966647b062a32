/*
 * Models a parcelable video clip in plain, recommended and goal variants that share one source
 * list from which playback URLs are chosen. getHlsOrVideoUrl prefers a source whose URL ends in
 * the HLS playlist extension. Otherwise it calls getVideoUrl, which takes the first source of the
 * requested height (720 by default) or yields an empty string. The watchlist mapper gives each
 * recommended clip a single HLS source, so those clips take the HLS path.
 */
package com.ixlalia.home

import android.os.Parcelable
import com.ixlalia.model.home.BaseItem
import com.ixlalia.model.home.RecommendationTrackingParameters
import com.ixlalia.model.home.VideoRecommendation
import com.ixlalia.model.home.Watchlist
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class VideoClip : BaseItem(), Parcelable {
    companion object {
        /**
         * Matched with endsWith, so a URL carrying anything after the extension, such as a query
         * string, is not treated as HLS.
         */
        const val HLS_PLAYLIST_FILE_EXTENSION = ".m3u8"
    }

    abstract val mediaId: String
    abstract val title: String
    abstract val sources: List<VideoSource>
    abstract val thumbNailUrl: String
    abstract val duration: Int
    abstract val date: String
    abstract val description: String?
    abstract val competitionId: String?
    abstract val language: String?
    fun getVideoUrl(height: Int = 720) = sources.firstOrNull { it.height == height }?.fileUrl.orEmpty()
    fun getHlsUrl() = sources.firstOrNull { it.fileUrl.endsWith(HLS_PLAYLIST_FILE_EXTENSION) }?.fileUrl
    /**
     * Example: sources of a 720-high MP4 and a .m3u8 playlist return the playlist; with only 480-
     * and 1080-high files and no playlist the result is an empty string.
     */
    fun getHlsOrVideoUrl(height: Int = 720) = getHlsUrl() ?: getVideoUrl(height = height)

    fun isVerticalVideo(): Boolean {
        return sources.any {
            val height = it.height
            val width = it.width

            // A single source that is taller than wide makes the clip vertical; sources missing
            // either dimension never count.
            height != null && width != null && height > width
        }
    }

    data class DefaultClip(
        override val mediaId: String,
        override val language: String?,
        override val title: String,
        override val sources: List<VideoSource>,
        override val thumbNailUrl: String,
        override val duration: Int,
        override val date: String,
        override val description: String?,
        override val competitionId: String?,
    ) : VideoClip()

    data class RecommendedClip(
        override val mediaId: String,
        override val language: String?,
        override val title: String,
        override val sources: List<VideoSource>,
        override val thumbNailUrl: String,
        override val duration: Int,
        override val date: String,
        override val description: String?,
        override val competitionId: String?,
        val recommendationId: String?,
        val recommendationTrackingParameters: RecommendationTrackingParameters?,
    ) : VideoClip()

    data class GoalClip(
        override val mediaId: String,
        override val title: String,
        override val sources: List<VideoSource>,
        override val thumbNailUrl: String,
        override val duration: Int,
        override val date: String,
        override val description: String,
        override val competitionId: String,
        override val language: String?,
        val seasonId: String,
        val matchId: String?,
        val playerScoreSide: String,
        val clubAwayScore: Int,
        val clubHomeScore: Int,
        val minuteOfPlay: String,
        val playerNames: String,
        val playerImageUrl: String,
        val scorePlayerId: String,
        val matchdayLabel: String? = null,
        val seasonLabel: String? = null,
        val clubAwayColor: String? = null,
        val clubAwayTextColor: String? = null,
        val clubHomeColor: String? = null,
        val clubHomeTextColor: String? = null,
        val clubAwayLogo: String? = null,
        val clubHomeLogo: String? = null,
        val clubAwayTlc: String? = null,
        val clubHomeTlc: String? = null
    ) : VideoClip() {

        // Exact, case-sensitive comparison; any other value, including different casing, returns
        // false.
        fun isScoredByAway() = playerScoreSide == "Away"

        fun presentableMinuteOfPlay() = "($minuteOfPlay')"

    }

    /**
     * Treats duration as seconds: 125 gives 2 minutes and 5 seconds, padded to "2:05".
     */
    fun presentableDuration(): String = "${duration / 60}:${(duration % 60).toString().padStart(2, '0')}"

}

/**
 * Arguments are positional and most are Strings, so reordering RecommendedClip's parameters would
 * silently shift values. Each source URL is the manifest prefix plus mediaId plus .m3u8, with
 * empty type and null size, so isVerticalVideo is false. A null duration becomes 0, and date,
 * description and competitionId are empty strings.
 */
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

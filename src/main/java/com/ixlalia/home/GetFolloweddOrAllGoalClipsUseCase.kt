/*
 * Chooses which clip playlist to show. It returns goal clips filtered to the user's followed clubs
 * when that yields any clips, and otherwise the general video clips for the competition. Each
 * result is paired with a flag saying which of the two sources was used.
 */
package com.ixlalia.home

import org.koin.core.component.KoinComponent

class GetFolloweddOrAllGoalClipsUseCase(
    private val followedClubsUseCase: GetFollowedClubsUseCase,
    private val videoClipsUseCase: GetVideoClipsUseCase,
    private val goalClipsByClubsUseCase: GetGoalClipsByClubsUseCase,
) : KoinComponent {
    suspend fun execute(playlistUrl: String,
                        competitionId: String,
                        minSize: Int = 0,
                        loadMore: Boolean = false,
                        refresh: Boolean,
                        followedClubsByCompetition: Boolean
    ): FilteredPlaylist {
        val clubs = followedClubsUseCase.execute(followedClubsByCompetition)
        // With no followed clubs, the club filter is skipped entirely and the flag is false.
        if (clubs.isEmpty()) return FilteredPlaylist(false, videoClipsUseCase.execute(playlistUrl, competitionId, minSize, loadMore, refresh))
        val clubIds = clubs.map { it.dflDatalibraryClubId }
        val clips = goalClipsByClubsUseCase.execute(playlistUrl, clubIds, minSize, loadMore, refresh)
        // If followed clubs have no goal clips yet, control falls through to the unfiltered
        // playlist rather than returning zero clips.
        if (clips.clips.isNotEmpty()) return FilteredPlaylist(true, clips)

        return FilteredPlaylist(false, videoClipsUseCase.execute(playlistUrl, competitionId, minSize, loadMore, refresh))
    }
}

/*
 * Loads a video clip playlist from the repository, filtered by competition id, and unwraps the
 * result. A success yields the repository's playlist, while an error result is recorded to
 * Crashlytics and replaced rather than rethrown.
 */
package com.ixlalia.home

import com.ixlalia.Result
import com.ixlalia.http.MediaFiltering
import com.ixlalia.model.home.Playlist
import com.ixlalia.repository.Repository
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GetVideoClipsUseCase(private val repository: Repository) {
    /**
     * Every argument is passed on unchanged except competitionId, which is wrapped in a
     * MediaFiltering.
     */
    suspend fun execute(
        playlistUrl: String,
        competitionId: String,
        minSize: Int = 0,
        loadMore: Boolean = false,
        refresh: Boolean,
        isVerticalVideo: Boolean? = false
    ): Playlist {
        return when (val result =
            repository.getVideoClipsPlaylist(
                playlistUrl,
                MediaFiltering(competitionId),
                minSize,
                loadMore,
                refresh,
                isVerticalVideo
            )) {
            is Result.Success -> result.data
            is Result.Error -> {
                // Recording instead of throwing means the caller cannot tell a failed load from an
                // empty one.
                FirebaseCrashlytics.getInstance().recordException(result.throwable)
                // Empty playlist as fallback when loading fails
                Playlist("", "", listOf(), false)
            }
        }
    }
}

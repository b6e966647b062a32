/*
 * Fetches a playlist limited to goals scored by the given clubs through the repository. Any
 * failure is reported to Crashlytics and turned into an empty playlist.
 */
package com.ixlalia.home

import com.ixlalia.Result
import com.ixlalia.http.MediaFiltering
import com.ixlalia.model.home.Playlist
import com.ixlalia.repository.Repository
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GetGoalClipsByClubsUseCase(private val repository: Repository,) {
    suspend fun execute(playlistUrl: String, clubIds: List<String>, minSize: Int = 0, loadMore: Boolean = false, refresh: Boolean): Playlist {
        // An empty list, or one holding only blank ids such as "" and " ", returns an empty
        // playlist without calling the repository.
        if (clubIds.none { it.isNotBlank() }) return Playlist("", "", emptyList(), false)
        val filtered =  MediaFiltering(scoreClubIds = clubIds)
        return when (val result = repository.getVideoClipsPlaylist(playlistUrl, filtered, minSize, loadMore, refresh)) {
            is Result.Success -> result.data
            is Result.Error -> {
                // Errors are logged but not rethrown, so callers see them as an empty clip list.
                FirebaseCrashlytics.getInstance().recordException(result.throwable)
                Playlist("", "", emptyList(), false)
            }
        }
    }

}

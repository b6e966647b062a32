/*
 * Implements a suspend function type so it can run as a coroutine task, returning the playlist or
 * the caught exception as a Result.
 */
package com.ixlalia.http

import com.ixlalia.BuildConfig
import com.ixlalia.Result
import com.ixlalia.http.responsemodel.home.PlaylistResponse
import kotlinx.coroutines.CoroutineScope

// Loads the media playlist for the given host and media id, wrapping failures in Result.Error
internal class MediaPlaylistFetch(
    private val host: String,
    private val mediaId: String,
    private val manager: HttpRequestManager
) : suspend (CoroutineScope) -> Result<PlaylistResponse> {

    override suspend fun invoke(scope: CoroutineScope): Result<PlaylistResponse> {
        return try {
            // A non-null MEDIA_BASE_URL takes the place of host, and either base must end with a
            // slash because v2/media is appended directly.
            val url = "${BuildConfig.MEDIA_BASE_URL ?: "https://$host/"}v2/media/$mediaId"
            val playlist = manager.coreService.getPlaylist(url)
            Result.Success(playlist)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}

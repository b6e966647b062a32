/*
 * Looks up one video clip by host and media id, mapping any repository error to null so callers
 * only need a null check.
 */
package com.ixlalia.home

import com.ixlalia.Result
import com.ixlalia.repository.Repository

class GetVideoClipUseCase(
    private val repository: Repository
)  {
    suspend fun execute(playlistHost: String, mediaId: String): VideoClip? {
        return when (val result = repository.getVideoClip(playlistHost, mediaId)){
            is Result.Success -> result.data
            is Result.Error -> null
        }
    }
}

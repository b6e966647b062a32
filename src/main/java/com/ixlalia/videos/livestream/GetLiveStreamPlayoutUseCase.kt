/*
 * Fetches the playout for one live match by handing the current access token and the match ID to
 * the repository.
 */
package com.ixlalia.videos.livestream

import com.ixlalia.Resource
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.repository.Repository
import com.ixlalia.videos.model.PlayoutResponse

class GetLiveStreamPlayoutUseCase(
    private val repository: Repository,
    private val authClient: DFLAuthClient
) {
    /**
     * The token is requested on every call, before the repository request, and the repository's
     * Resource comes back unchanged.
     */
    suspend fun execute(matchId: String): Resource<PlayoutResponse> {
        return repository.getLivestreamPlayout(authClient.getAccessToken(), matchId)
    }
}

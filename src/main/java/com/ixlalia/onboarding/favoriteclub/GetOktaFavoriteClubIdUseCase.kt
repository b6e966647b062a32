/*
 * Reads the first favorite team id from the remote profile, waiting for the whole profile flow to
 * finish.
 */
package com.ixlalia.onboarding.favoriteclub

import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.lastOrNull

class GetOktaFavoriteClubIdUseCase(
    private val repository: Repository,
) {
    suspend fun execute(): String? =
        repository.getOktaProfile().lastOrNull()?.data?.dflFavoriteTeams?.firstOrNull()
}

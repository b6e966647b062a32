/*
 * Pass-through that returns the repository's flow for one match, found by its competition, season,
 * matchday and match ID.
 */
package com.ixlalia.match

import com.ixlalia.Result
import com.ixlalia.model.match.Match
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.Flow

class GetMatchUseCase(
    private val repository: Repository
) {
    fun execute(competitionId: String, seasonId: String, matchDayId: String, matchId: String): Flow<Result<Match>> {
        return repository.matchById(competitionId, seasonId, matchDayId, matchId)
    }
}

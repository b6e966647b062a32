/*
 * Merges the match lists of several competitions in one season into a single flow, which fails as
 * a whole if any source is not a success.
 */
package com.ixlalia.match

import com.ixlalia.Result
import com.ixlalia.model.match.Match
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetAllMatchesUseCase(
    private val repository: Repository
) {
    fun execute(competitionIds: List<String>, seasonId: String): Flow<Result<List<Match>>> {
        val flowList = competitionIds.map { competitionId ->
            repository.allMatches(competitionId, seasonId)
        }
        // combine waits until every competition flow has emitted once, then re-emits on each
        // change; an empty ID list gives a flow that emits nothing.
        return combine(flowList) { flowArray ->
            val anyFailure = flowArray.any { it !is Result.Success }
            if (anyFailure) {
                // The first Error is passed on; if the failures are all other non-success states,
                // a generic Error is made instead.
                flowArray.firstOrNull { it is Result.Error } ?: Result.Error(Throwable("Unexpected Result from getMatchesByCompetitionUseCase"))
            } else {
                // Order follows competitionIds, so IDs A and B give A's matches followed by B's.
                flowArray.map { (it as Result.Success).data }.flatten().let {
                    Result.Success(it)
                }
            }
        }
    }
}

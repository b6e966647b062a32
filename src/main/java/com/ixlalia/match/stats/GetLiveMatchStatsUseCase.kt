/*
 * Forwards a match's four identifiers to the realtime data provider and returns its live stats
 * stream.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.model.stats.LiveMatchStats
import kotlinx.coroutines.flow.Flow

class GetLiveMatchStatsUseCase(
    private val realtimeDataProvider: RealtimeDataProvider
) {
    fun execute(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<LiveMatchStats>> {
        // The identifiers go through in the order received, and the provider's flow is returned
        // without added mapping.
        return realtimeDataProvider.getMatchStats(
            competitionId,
            seasonId,
            matchDayId,
            matchId
        )
    }
}

/*
 * Passes player stats requests straight to the realtime data provider and returns its flow for the
 * given competition, season and player unchanged.
 */
package com.ixlalia.person.stats

import com.ixlalia.Result
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.model.person.stats.PlayerStats
import kotlinx.coroutines.flow.Flow

class GetPlayerStatsUseCase(private val realtimeDataProvider: RealtimeDataProvider) {

    fun execute(competitionId: String, seasonId: String, playerId: String): Flow<Result<PlayerStats>> {
        return realtimeDataProvider.observePlayerStats(competitionId, seasonId, playerId)
    }
}

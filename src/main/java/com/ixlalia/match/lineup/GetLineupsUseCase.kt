/*
 * Exposes a match's lineups as a live stream by passing the four identifiers unchanged to the
 * realtime data provider.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.model.lineup.Lineups
import kotlinx.coroutines.flow.Flow

class GetLineupsUseCase(
    private val realtimeDataProvider: RealtimeDataProvider
) {
    fun execute(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Flow<Result<Lineups>> = realtimeDataProvider
        .observeLineups(competitionId, seasonId, matchDayId, matchId)
}

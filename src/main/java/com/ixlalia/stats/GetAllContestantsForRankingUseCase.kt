/*
 * Offers two ways to observe contestant rankings. Each one passes its arguments unchanged to the
 * realtime data provider and returns that provider's flow as is, so every update or failure
 * arrives wrapped in a Result.
 */
package com.ixlalia.stats

import com.ixlalia.Result
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingType
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.model.stats.Contestant
import kotlinx.coroutines.flow.Flow

class GetAllContestantsForRankingUseCase(
    private val realtimeDataProvider: RealtimeDataProvider
) {
    /**
     * A null limit leaves the count to observeRanking; the top-three use case passes 3 here.
     */
    fun execute(
        competitionId: String,
        seasonId: String,
        ranking: Ranking,
        rankingType: RankingType,
        limit: Int? = null
    ): Flow<Result<List<Contestant>>> {
        return realtimeDataProvider.observeRanking(
            competitionId = competitionId,
            seasonId = seasonId,
            ranking = ranking,
            rankingType = rankingType,
            limit = limit
        )
    }

    /**
     * This overload covers one match, chosen by matchDayId and matchId, and yields only
     * Contestant.Player entries; it takes no RankingType.
     */
    fun execute(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        ranking: Ranking
    ): Flow<Result<List<Contestant.Player>>> {
        return realtimeDataProvider.observeMatchPlayerRanking(
            competitionId = competitionId,
            seasonId = seasonId,
            matchDayId = matchDayId,
            matchId = matchId,
            ranking = ranking
        )
    }
}

/*
 * Builds a live map of the top three contestants for each Ranking value. It starts one ranking
 * flow per value and merges them into a single stream.
 */
package com.ixlalia.stats

import com.ixlalia.Result
import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingType
import com.ixlalia.model.stats.Contestant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetTopContestantsForAllRankingsUseCase(
    private val allContestantsForRankingUseCase: GetAllContestantsForRankingUseCase
) {
    fun execute(
        competitionId: String,
        seasonId: String,
        rankingType: RankingType
    ): Flow<Map<Ranking, Result<List<Contestant>>>> =
        combine(
            Ranking.values()
                .map { ranking ->
                    allContestantsForRankingUseCase.execute(
                        competitionId = competitionId,
                        seasonId = seasonId,
                        ranking = ranking,
                        rankingType = rankingType,
                        limit = 3
                    ).map { ranking to it }
                }
        ) { it.toMap() }
}

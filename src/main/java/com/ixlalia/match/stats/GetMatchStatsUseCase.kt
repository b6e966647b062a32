/*
 * Selects the stats stream for a match: pre-match data before it starts, live realtime data
 * afterwards.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.feature.Feature
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.model.match.Match
import com.ixlalia.model.stats.MatchStats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetMatchStatsUseCase(
    private val getPreMatchStatsUseCase: GetPreMatchStatsUseCase,
    private val getLiveMatchStatsUseCase: GetLiveMatchStatsUseCase,
    private val featuresHelper: FeaturesHelper
) {
    fun execute(match: Match): Flow<Result<MatchStats>> {
        return when {
            !match.hasStarted() -> {
                when {
                    // The feature is checked on each execute call; when it is unavailable, a flow
                    // emitting one Success with default MatchStats completes at once.
                    featuresHelper.isFeatureAvailable(Feature.MATCH_FACTS) -> getPreMatchStatsUseCase.execute(match)
                    else -> flowOf(Result.Success(MatchStats()))
                }
            }
            else -> {
                // Started matches skip the feature check and query live stats by the match's
                // competition, season, matchday and match identifiers.
                getLiveMatchStatsUseCase.execute(
                    competitionId = match.dflCompetitionId,
                    seasonId = match.dflSeasonId,
                    matchDayId = match.dflMatchdayId,
                    matchId = match.dflMatchId
                )
            }
        }
    }
}

/*
 * Loads player skills only when the MATCH_FACTS feature is available, returning the repository's
 * flow in that case. Otherwise, execute emits a single Result.Error carrying
 * FeatureNotAvailableException, so callers handle both cases through the same flow type.
 */
package com.ixlalia.person.stats

import com.ixlalia.Result
import com.ixlalia.feature.Feature
import com.ixlalia.feature.FeatureNotAvailableException
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetPlayerSkillsUseCase(private val repository: Repository, private val featuresHelper: FeaturesHelper) {

    fun execute(competitionId: String, seasonId: String, playerId: String): Flow<Result<List<PlayerSkill>>> {
        return when {
            featuresHelper.isFeatureAvailable(Feature.MATCH_FACTS) -> {
                repository.getPlayerSkills(competitionId, seasonId, playerId)
            }
            else -> {
                // flowOf emits this one error and then completes.
                flowOf(Result.Error(FeatureNotAvailableException()))
            }
        }
    }
}

/*
 * Returns a flow of player skill lists, keyed by string, for one competition and season. The
 * repository is only queried while the match facts feature is available.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.feature.Feature
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetAllPlayersSkillsUseCase(
        private val repository: Repository,
        private val featuresHelper: FeaturesHelper
) {
    fun execute(competitionId : String, seasonId : String) : Flow<Result<Map<String, List<PlayerSkill>>>> {
        return if (featuresHelper.isFeatureAvailable(Feature.MATCH_FACTS)) {
            repository.getAllPlayersSkills(competitionId, seasonId)
        } else {
            // With the feature off, callers still get a single success holding an empty map, not
            // an error.
            flowOf(Result.Success(emptyMap()))
        }
    }
}

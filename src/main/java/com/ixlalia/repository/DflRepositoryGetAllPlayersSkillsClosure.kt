package com.ixlalia.repository

import com.ixlalia.Result
import com.ixlalia.model.person.stats.PlayerSkill

// Maps an error to an empty map and a success to its skills sorted by index; the outcome is not kept.
internal class DflRepositoryGetAllPlayersSkillsClosure : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Result.Error -> HashMap<String, List<PlayerSkill>>()
            is Result.Success -> {
                // Only the map itself is checked at runtime, so data that is not a Map throws
                // ClassCastException; list element types are never checked.
                val data = (result.data as Map<String, List<PlayerSkill>>)
                // sortedBy is stable, so skills with the same index keep their incoming order.
                data.mapValues { entry ->
                    entry.value.sortedBy { it.index }
                }
            }
        }
    }
}

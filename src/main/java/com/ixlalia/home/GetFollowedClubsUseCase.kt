/*
 * Loads the clubs whose ids are stored as favourite or followed. It either fetches each club by id
 * one at a time, or fetches the current competition's club list and keeps the matching ones.
 * Failed lookups are skipped, so the result may be shorter than the id list or empty.
 */
package com.ixlalia.home

import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.model.club.Club
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository

class GetFollowedClubsUseCase(
    private val repository: Repository,
    private val persistence: Persistence
) {
    private suspend fun fetchClubsByIds(
        language: String,
        clubIds: List<String>
    ): List<Club> =
        mutableListOf<Club>().apply {
            clubIds.forEach {
                val result = repository.getClubById(
                    language = language,
                    clubId = it
                )
                // A club whose lookup does not succeed is dropped silently, and the kept clubs
                // follow the stored id order.
                if (result is Result.Success)
                    add(result.getOrThrow())
            }
        }

    private suspend fun fetchFilteredClubs(
        language: String,
        clubIds: List<String>,
        competition: DFLApplication.Companion.Competitions
    ): List<Club> =
        repository.getClubs(language, competition).run {
            // A null response, a non-success status or null data all give an empty list. Matches
            // keep the order of the competition list, not of the ids.
            if (this?.status == Resource.Status.SUCCESS)
                data?.filter { clubIds.contains(it.dflDatalibraryClubId) }
                    ?: emptyList()
            else
                emptyList()
        }

    suspend fun execute(filterByCompetition: Boolean) =
        with(persistence) {
            val followedClubsIds = favAndFollowedClubsDFLIds

            if (filterByCompetition) {
                fetchFilteredClubs(
                    language = DFLApplication.getInstance().detectedLanguage,
                    clubIds = followedClubsIds,
                    competition = currentCompetition
                )
            } else {
                fetchClubsByIds(
                    language = DFLApplication.getInstance().detectedLanguage,
                    clubIds = followedClubsIds
                )
            }
        }
}

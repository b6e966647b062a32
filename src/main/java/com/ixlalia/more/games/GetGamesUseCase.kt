/*
 * Loads the game list for a language and keeps only the games whose gameId is in the feature
 * whitelist. A successful resource with a non-empty list is filtered. A successful resource with a
 * null or empty list gives an empty item. Any other status also gives an empty item and logs a
 * non-fatal IllegalGameArgumentException with the error message, if a tracking manager is present.
 */
package com.ixlalia.more.games

import com.ixlalia.DFLTrackingManager
import com.ixlalia.Resource
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.model.game.GamesDataItem
import com.ixlalia.repository.Repository

class GetGamesUseCase(
    private val repository: Repository,
    private val dflTrackingManager: DFLTrackingManager?,
    private val featuresHelper: FeaturesHelper
) {
    /**
     * Fetch games from data source and apply filters (currently supports only filtering by gameId)
     */
    suspend fun execute(language: String): GamesDataItem {
        val resource = repository.getGames(language)

        return when (resource.status) {
            Resource.Status.SUCCESS -> resource.data?.games
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The whitelist is read only when there are games to filter.
                    val gamesWhiteList = featuresHelper.getGamesWhiteList()
                    GamesDataItem(
                        games = resource.data?.games
                            ?.filter { gamesWhiteList.contains(it.gameId) }
                            .orEmpty()
                    )
                } ?: GamesDataItem(emptyList())

            else -> GamesDataItem(emptyList()).also {
                dflTrackingManager?.logNonFatalError(IllegalGameArgumentException(resource.error?.message.orEmpty()))
            }
        }
    }
}

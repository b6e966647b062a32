/*
 * Supplies the home carousel's league table. execute first looks up the followed clubs and picks
 * the favourite by its stored id, then returns a cold flow that pairs each table update from the
 * realtime provider with that favourite. The favourite is fixed when execute runs, so a new
 * favourite only appears after execute is called again.
 */
package com.ixlalia.home.table

import com.ixlalia.DFLTrackingManager
import com.ixlalia.firebase.RealtimeDataProvider
import com.ixlalia.home.GetFollowedClubsUseCase
import com.ixlalia.model.TableRow
import com.ixlalia.model.club.Club
import com.ixlalia.persistence.Persistence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class GetTableCarouselUseCase(
    private val firebaseDataProvider: RealtimeDataProvider,
    private val getFollowedClubsUseCase: GetFollowedClubsUseCase,
    private val persistence: Persistence,
    private val trackingManager: DFLTrackingManager?
) {

    suspend fun execute(
        competitionId: String
    ): Flow<Pair<List<TableRow>, Club?>> {
        val followedClubs = getFollowedClubsUseCase.execute(true)
        // Null when no followed club matches the stored id; the stored id is read again for each
        // club checked.
        val favoriteClub =
            followedClubs.firstOrNull { it.dflDatalibraryClubId == persistence.getFavoriteClubDFLId() }

        // Nothing runs until collection; after a failure is logged, the flow simply completes.
        return flow {
            firebaseDataProvider
                .tableItem(competitionId)
                .onEach { result ->
                    emit(Pair(result.getOrThrow().entries, favoriteClub))
                }
                // Errors, including failed results, are only logged.
                .catch { throwable ->
                    trackingManager?.logNonFatalError(throwable)
                }.collect()
        }
    }
}

/*
 * Caches EPG broadcaster data per matchday and filters it per match on demand.
 * prefetchBroadcasters fetches a matchday only if it is not cached, and stores only successful,
 * non-null results. Any exception, including the timeout, records the ids in three lookup
 * collections. retryFetchBroadcasters walks those records, refetches uncached combinations, and
 * clears the records once all are cached. getBroadcasters reads only the cache and never triggers
 * a fetch.
 */
package com.ixlalia

import com.ixlalia.http.HttpDataProvider
import com.ixlalia.model.Broadcaster
import com.ixlalia.model.Broadcasters
import com.ixlalia.model.match.Match
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withTimeout

/**
 * A wrapper service around the [HttpDataProvider] which provides cached access to broadcast data
 * about a specific match or set of matches.
 */
class EPGService(private val dataProvider: HttpDataProvider) {

    /**
     * Keyed by cacheKey, e.g. competition "c1", season "s2", matchday "m3" gives "c1/s2/m3".
     */
    private val broadcastersCache = ConcurrentHashMap<String, Broadcasters>()

    /**
     * Retry records filled only in the catch block; matchdays are grouped by season id alone, so
     * competitions sharing a season id share its matchday set.
     */
    private val competitionIds = mutableSetOf<String>()
    private val seasonIdsByCompetition = hashMapOf<String, MutableSet<String>>()
    private val matchDayIdsBySeason = hashMapOf<String, MutableSet<String>>()
    private fun cacheKey(competitionId: String, seasonId: String, matchDayId: String) = "${competitionId}/${seasonId}/${matchDayId}"

    fun areCachedBroadcastersInitialized(): Boolean = broadcastersCache.isNotEmpty()

    /**
     * Returns an empty list both on a cache miss and when no cached broadcaster matches the match
     * id.
     */
    fun getBroadcasters(match: Match): List<Broadcaster> = broadcastersCache[cacheKey(match.dflCompetitionId, match.dflSeasonId, match.dflMatchdayId)]?.broadcasters?.filter { it.dflDataLibraryMatchId == match.dflMatchId }
        ?: emptyList()

    /**
     * Prefetch broadcasters for the specified match day and put them in the cache for easy on demand use.
     *
     * **Note**: The call times out after 3 secs.
     */
    suspend fun prefetchBroadcasters(competitionId: String, seasonId: String, matchDayId: String) {
        // A non-SUCCESS response caches and records nothing, so only exceptions make a matchday
        // eligible for retry.
        if (broadcastersCache.containsKey(cacheKey(competitionId, seasonId, matchDayId))) return
        try {
            withTimeout(3000L) {
                val epgDataRes = dataProvider.getEpgData(competitionId, seasonId, matchDayId)
                if (epgDataRes.status == Resource.Status.SUCCESS) {
                    // Null data on SUCCESS throws, which the catch below treats like any other
                    // failure.
                    broadcastersCache[cacheKey(competitionId, seasonId, matchDayId)] = epgDataRes.data ?: throw IllegalArgumentException("Expected broadcasters not to be null")
                }
            }
        } catch (exception: Exception) {
            competitionIds.add(competitionId)
            // getOrPut and sets keep repeated failures of the same ids from duplicating entries.
            seasonIdsByCompetition.getOrPut(competitionId) { mutableSetOf() }.add(seasonId)
            matchDayIdsBySeason.getOrPut(seasonId) { mutableSetOf() }.add(matchDayId)

            DFLApplication.getInstance().trackingManager?.logNonFatalError(Exception("Error loading EPG data"))
        }
    }

    suspend fun retryFetchBroadcasters() {
        competitionIds.forEach { competitionId ->
            seasonIdsByCompetition[competitionId]?.forEach { seasonId ->
                matchDayIdsBySeason[seasonId]?.forEach { matchDayId ->
                    if (!broadcastersCache.containsKey(cacheKey(competitionId, seasonId, matchDayId))) {
                        prefetchBroadcasters(competitionId, seasonId, matchDayId)
                    }
                }
            }
        }
        // Records are cleared only if every recorded combination is now cached; otherwise all stay
        // for the next retry.
        if (competitionIds.all { c -> seasonIdsByCompetition[c].orEmpty().all { s -> matchDayIdsBySeason[s].orEmpty().all { m -> broadcastersCache.containsKey(cacheKey(c, s, m)) } } }) {
            competitionIds.clear()
            seasonIdsByCompetition.clear()
            matchDayIdsBySeason.clear()
        }
    }

    companion object
}

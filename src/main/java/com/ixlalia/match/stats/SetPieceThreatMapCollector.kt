/*
 * Maps each contestant-list result to the collector's ranking paired with the values for the
 * match's home and away clubs, then passes that pair downstream.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.firebase.Ranking
import com.ixlalia.model.match.Match
import com.ixlalia.model.stats.Contestant
import com.ixlalia.model.stats.SimpleValueStat

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class SetPieceThreatMapCollector<T>(
    internal val collector: FlowCollector<Pair<Ranking, SimpleValueStat>>,
    internal val ranking: Ranking,
    internal val match: Match
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Result throws here, before the try, so the fallback below does not
        // catch it.
        value as Result<List<Contestant>>

        // Any Exception from getOrThrow or from the lookups is caught, and the ranking is then
        // paired with a default-constructed SimpleValueStat.
        val contestants = try {
            val list = value.getOrThrow()

            val home = list.firstOrNull {
                it.dflDatalibraryObjectId == match.teams.home.dflDatalibraryClubId
            }
            // A club missing from the list, or one with a null value, counts as 0; for example,
            // home value 3 with no away entry gives SimpleValueStat(3, 0).
            val homeValue = home?.value?.toInt() ?: 0
            val away = list.firstOrNull {
                it.dflDatalibraryObjectId == match.teams.away.dflDatalibraryClubId
            }
            val awayValue = away?.value?.toInt() ?: 0
            ranking to SimpleValueStat(homeValue, awayValue)
        } catch (e: Exception) {
            ranking to SimpleValueStat()
        }

        // Downstream receives exactly one pair for each upstream value, whether the lookup
        // succeeded or fell back.
        collector.emit(contestants)
    }
}

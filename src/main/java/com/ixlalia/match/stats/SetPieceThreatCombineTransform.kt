/*
 * The combine step for set-piece threat: it turns the latest pair from each source into a map from
 * ranking to stat and emits it.
 */
package com.ixlalia.match.stats

import com.ixlalia.firebase.Ranking
import com.ixlalia.model.stats.SimpleValueStat

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class SetPieceThreatCombineTransform :
    suspend (FlowCollector<Map<Ranking, SimpleValueStat>>, Array<Pair<Ranking, SimpleValueStat>>) -> Unit {
    override suspend fun invoke(
        it: FlowCollector<Map<Ranking, SimpleValueStat>>,
        flows: Array<Pair<Ranking, SimpleValueStat>>
    ) {
        // If two sources carry the same ranking, toMap keeps the pair that comes later in the
        // array.
        it.emit(flows.toMap())
    }
}

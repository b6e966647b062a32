/*
 * Merges an array of flows, each giving a ranking paired with its stat, into one flow of maps from
 * ranking to stat. combineTransform emits only after every source has emitted once, then again on
 * each new value from any source.
 */
package com.ixlalia.match.stats

import com.ixlalia.firebase.Ranking
import com.ixlalia.model.stats.SimpleValueStat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class GetPreMatchStatsUseCaseGetSetPieceThreatInlinedCombineClosure(internal val flows: Array<Flow<Pair<Ranking, SimpleValueStat>>>) :
    Flow<Map<Ranking, SimpleValueStat>> {
    override suspend fun collect(collector: FlowCollector<Map<Ranking, SimpleValueStat>>) {
        val transform = SetPieceThreatCombineTransform()
        return combineTransform(*flows, transform = transform).collect(collector)
    }
}

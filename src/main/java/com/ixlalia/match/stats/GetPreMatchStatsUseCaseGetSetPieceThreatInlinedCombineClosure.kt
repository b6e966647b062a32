// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixlalia.match.stats

import com.ixlalia.firebase.Ranking
import com.ixlalia.model.stats.SimpleValueStat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class GetPreMatchStatsUseCaseGetSetPieceThreatInlinedCombineClosure(internal val flows: Array<Flow<Pair<Ranking, SimpleValueStat>>>) :
    Flow<Map<Ranking, SimpleValueStat>> {
    override suspend fun collect(collector: FlowCollector<Map<Ranking, SimpleValueStat>>) {
        val transform = SetPieceThreatCombineTransform()
        return combineInternal(collector, flows, GetPreMatchStatsUseCaseGetSetPieceThreatInlinedCombineClosure1x2(flows), transform)
    }
}

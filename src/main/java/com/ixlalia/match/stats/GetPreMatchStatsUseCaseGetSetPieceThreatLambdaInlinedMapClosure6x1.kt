/*
 * Turns a flow of contestant-list results into a flow of one ranking paired with the home and away
 * values for the captured match.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.firebase.Ranking
import com.ixlalia.model.match.Match
import com.ixlalia.model.stats.Contestant
import com.ixlalia.model.stats.SimpleValueStat

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPreMatchStatsUseCaseGetSetPieceThreatLambdaInlinedMapClosure6x1(
    internal val flow: Flow<Result<List<Contestant>>>,
    internal val ranking: Ranking,
    internal val match: Match
) : Flow<Pair<Ranking, SimpleValueStat>> {
    override suspend fun collect(collector: FlowCollector<Pair<Ranking, SimpleValueStat>>) {
        // Each collection starts a fresh collection of the source through a new
        // SetPieceThreatMapCollector; nothing is cached between collectors.
        flow.collect(SetPieceThreatMapCollector(collector, ranking, match))
    }
}

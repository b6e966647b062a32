/*
 * Exposes a Result flow of FantasyPlayerRanking lists as nullable lists. Collecting it runs the
 * source through FantasyPlayerRankingsCollector, which unwraps each Result in order.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.model.stats.FantasyPlayerRanking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPreMatchStatsUseCaseGetFantasyManagerRankingsInlinedMapClosure(
    private val flow: Flow<Result<List<FantasyPlayerRanking>>>
) : Flow<List<FantasyPlayerRanking>?> {
    override suspend fun collect(collector: FlowCollector<List<FantasyPlayerRanking>?>) {
        flow.collect(FantasyPlayerRankingsCollector(collector))
    }
}

/*
 * A flow of nullable FantasyManagerRanking built over a Result flow. Each collect runs the source
 * through ExecuteFantasyManagerRankingCollector, which unwraps every Result before emitting it.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.model.stats.FantasyManagerRanking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPreMatchStatsUseCaseExecuteInlinedMapClosure2(
    private val flow: Flow<Result<FantasyManagerRanking>>
) : Flow<FantasyManagerRanking?> {
    override suspend fun collect(collector: FlowCollector<FantasyManagerRanking?>) {
        flow.collect(ExecuteFantasyManagerRankingCollector(collector))
    }
}

/*
 * Exposes a Result flow of past match-up lists as plain nullable lists, unwrapping each Result
 * through ExecutePastMatchUpsCollector whenever it is collected.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.model.stats.PastMatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPreMatchStatsUseCaseExecuteInlinedMapClosure3(
    private val flow: Flow<Result<List<PastMatchUp>>>
) : Flow<List<PastMatchUp>?> {
    override suspend fun collect(collector: FlowCollector<List<PastMatchUp>?>) {
        flow.collect(ExecutePastMatchUpsCollector(collector))
    }
}

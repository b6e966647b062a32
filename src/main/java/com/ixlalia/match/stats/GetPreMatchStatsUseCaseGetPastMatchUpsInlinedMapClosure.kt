/*
 * Maps a flow of past match-up responses for the given match into a flow of Result.Success lists.
 * Nothing runs until collect, which hands every upstream emission to PastMatchUpsCollector for
 * conversion and sorting.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import com.ixlalia.firebase.responsemodel.match.PastMatchUpResponse
import com.ixlalia.model.match.Match
import com.ixlalia.model.stats.PastMatchUp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetPreMatchStatsUseCaseGetPastMatchUpsInlinedMapClosure(
    private val flow: Flow<Result<List<PastMatchUpResponse>>>,
    private val match: Match
) : Flow<Result.Success<List<PastMatchUp>>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<List<PastMatchUp>>>) {
        flow.collect(PastMatchUpsCollector(collector, match))
    }
}

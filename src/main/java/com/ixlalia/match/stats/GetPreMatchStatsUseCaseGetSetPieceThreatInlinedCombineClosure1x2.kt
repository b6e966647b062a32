package com.ixlalia.match.stats

import kotlinx.coroutines.flow.Flow

// Creates the array that holds the latest value of each combined flow
class GetPreMatchStatsUseCaseGetSetPieceThreatInlinedCombineClosure1x2(private val flows: Array<Flow<Any?>?>) :
    Function0<Array<Pair<Any?, Any?>?>> {
    /**
     * A new array is built on each call, one null slot per flow.
     */
    override fun invoke(): Array<Pair<Any?, Any?>?> = arrayOfNulls(flows.size)
}

/*
 * Re-emits each upstream set of subscribed match IDs as a list in the set's iteration order.
 */
package com.ixlalia.persistence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersistenceObserveSubscribedMatchesInlinedMapClosure(private val upstream: Flow<Set<String>>) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {

        upstream.collect {
            // Builds a new list for every emission.
            collector.emit(it.toList())
        }
    }
}

/*
 * Wraps a flow of competition ID strings and re-emits each one as a Competitions value, converting
 * only while a collector is collecting.
 */
package com.ixlalia.persistence

import com.ixlalia.DFLApplication.Companion.Competitions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps competition IDs to the application specific [Competitions] enumeration type
 * */
class PersistenceObserveCurrentCompetitionInlinedMapClosure(private val upstream: Flow<String>) : Flow<Competitions> {

    override suspend fun collect(collector: FlowCollector<Competitions>) {

        upstream.collect {
            // Emits one converted value per upstream ID, in the same order.
            collector.emit(Competitions.fromCompetitionId(it))
        }
    }
}

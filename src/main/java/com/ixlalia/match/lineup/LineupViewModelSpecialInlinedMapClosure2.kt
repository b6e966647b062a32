/*
 * Maps each upstream lineup to whether its starting eleven is tactical, emitting one boolean per
 * lineup in the same order.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.Lineup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelSpecialInlinedMapClosure2(
    private val source: Flow<Lineup?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A null lineup or a null starting eleven emits false instead of null.
        source.collect { value -> collector.emit(value?.startingEleven?.isTactical ?: false) }
    }
}

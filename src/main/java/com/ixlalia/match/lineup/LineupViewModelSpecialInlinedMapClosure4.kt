/*
 * Turns each starting-eleven segment into a TacticalFormationName that pairs the formation name
 * with its addition, one value per upstream element.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.LineupSegment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelSpecialInlinedMapClosure4(
    private val source: Flow<LineupSegment.StartingEleven?>
) : Flow<TacticalFormationName> {

    override suspend fun collect(collector: FlowCollector<TacticalFormationName>) {
        // Never emits null: a null segment, or a null name or addition, falls back to an empty
        // string for that part.
        source.collect { value ->
            collector.emit(TacticalFormationName(
                value?.tacticalFormationName ?: "",
                value?.tacticalFormationAddition ?: ""
            ))
        }
    }
}

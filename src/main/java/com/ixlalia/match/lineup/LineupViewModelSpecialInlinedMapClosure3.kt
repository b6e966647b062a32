/*
 * Narrows a flow of nullable lineups to their starting-eleven segments, one value per lineup; each
 * collect call collects the source again.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.Lineup
import com.ixlalia.model.lineup.LineupSegment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelSpecialInlinedMapClosure3(
    private val source: Flow<Lineup?>
) : Flow<LineupSegment.StartingEleven?> {

    override suspend fun collect(collector: FlowCollector<LineupSegment.StartingEleven?>) {
        // A null lineup passes through as null, so collectors must handle a missing segment.
        source.collect { value -> collector.emit(value?.startingEleven) }
    }
}

package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.LineupPerson
import com.ixlalia.model.lineup.LineupSegment
import kotlinx.coroutines.flow.FlowCollector

class LineupPersonsCollector(
    private val collector: FlowCollector<List<LineupPerson>>,
): FlowCollector<Any?> {
    // Passes on the persons of each starting eleven, none where a team has no starting eleven.
    override suspend fun emit(value: Any?) {
        collector.emit((value as LineupSegment.StartingEleven?)?.persons ?: listOf())
    }
}

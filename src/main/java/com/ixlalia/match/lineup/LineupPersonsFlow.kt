/*
 * Presents an untyped flow as a flow of lineup person lists, passing each upstream value to a
 * LineupPersonsCollector that wraps the downstream collector.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.LineupPerson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupPersonsFlow(
    private val flow: Flow<*>,
): Flow<List<LineupPerson>> {
    override suspend fun collect(collector: FlowCollector<List<LineupPerson>>) {
        flow.collect(LineupPersonsCollector(collector))
    }
}

/*
 * Narrows a flow of scope results to one side's player map, picked by home, emitting once per
 * upstream scope.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.model.lineup.Player
import com.ixlalia.model.lineup.Scope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeAwayPlayersFlow(
    private val flow: Flow<Result<Scope>>,
    private val home: Boolean,
): Flow<Map<String, Player>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Player>>) {
        // A failed result throws from the wrapping collector and ends collection, while a missing
        // side arrives as an empty map.
        flow.collect(HomeAwayPlayersCollector(collector, home))
    }
}

package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.model.lineup.Player
import com.ixlalia.model.lineup.Scope
import kotlinx.coroutines.flow.FlowCollector

class HomeAwayPlayersCollector(
    private val collector: FlowCollector<Map<String, Player>>,
    private val home: Boolean
): FlowCollector<Result<Scope>> {
    // Passes on the home or the away players of each scope, throwing on a failed result.
    override suspend fun emit(value: Result<Scope>) {
        val scope = value.getOrThrow()
        // A side with no players is sent as an empty map, so every scope still produces one
        // emission.
        collector.emit((if (home) scope.home else scope.away).orEmpty())
    }
}

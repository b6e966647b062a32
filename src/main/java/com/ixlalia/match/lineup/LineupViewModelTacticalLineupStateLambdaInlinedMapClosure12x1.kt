package com.ixlalia.match.lineup

import com.ixlalia.Result
import com.ixlalia.model.lineup.Lineup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x1(
    private val source: Flow<Result<Set<Lineup.StartingEleven.TacticalArea>>>,
    private val map: Map<Pair<Int, Int>, Pair<Int, Int>>
) : Flow<TacticalLineupState> {

    override suspend fun collect(collector: FlowCollector<TacticalLineupState>) {
        source.collect { value ->
            collector.emit(when(value) {
                is Result.Success -> TacticalLineupState(value.data, true, false, map, null)
                is Result.Error -> TacticalLineupState(setOf(), true, false, LinkedHashMap(), value.throwable)
            })
        }
    }
}

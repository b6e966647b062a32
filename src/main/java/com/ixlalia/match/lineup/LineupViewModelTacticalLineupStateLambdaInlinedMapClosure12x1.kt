/*
 * Converts each config-set result into a TacticalLineupState, keeping the map given at
 * construction on success and carrying the throwable on failure.
 */
package com.ixlalia.match.lineup

import com.ixlalia.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x1(
    private val source: Flow<Result<Set<Config>>>,
    private val map: Map<String, Int>
) : Flow<TacticalLineupState> {

    override suspend fun collect(collector: FlowCollector<TacticalLineupState>) {
        // Both branches pass true then false for the two flags; an error empties the configs and
        // the map, and only an error sets the last argument.
        source.collect { value ->
            collector.emit(when(value) {
                is Result.Success -> TacticalLineupState(value.data, true, false, map, null)
                is Result.Error -> TacticalLineupState(setOf(), true, false, LinkedHashMap(), value.throwable)
            })
        }
    }
}

/*
 * Builds TacticalLineupState from config sets and caches the latest state built from a non-empty
 * set on the view model, which this flow both reads and writes.
 */
package com.ixlalia.match.lineup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LineupViewModelTacticalLineupStateLambdaInlinedMapClosure12x2(
    private val source: Flow<Set<Config>>,
    private val model: LineupViewModel
) : Flow<TacticalLineupState> {

    override suspend fun collect(collector: FlowCollector<TacticalLineupState>) {
        source.collect { value ->
            collector.emit(
                // An empty set re-emits the last cached state instead of replacing it
                if (value.isEmpty()) {
                    // No state is built here, so this emits whatever the view model held before,
                    // even before any non-empty set has arrived.
                    model.tacticalLineupState
                } else {
                    // The state is stored before it is emitted, so later empty sets and other
                    // readers of the view model see it; both flags are false and the map starts
                    // empty.
                    model.tacticalLineupState = TacticalLineupState(value, false, false, LinkedHashMap(), null)
                    model.tacticalLineupState
                }
            )
        }
    }
}

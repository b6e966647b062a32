/*
 * Takes each Result's value with getOrThrow and emits it, null included, to the wrapped downstream
 * collector.
 */
package com.ixlalia.match.stats

import com.ixlalia.Result
import kotlinx.coroutines.flow.FlowCollector

class FantasyPlayerRankingsCollector<T>(
    private val collector: FlowCollector<T?>
) : FlowCollector<Result<T?>> {
    override suspend fun emit(value: Result<T?>) {
        val result = value.getOrThrow()
        collector.emit(result)
    }
}

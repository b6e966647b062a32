/*
 * Forwards only false values to the downstream collector and drops every true value.
 */
package stories.lib

import kotlinx.coroutines.flow.FlowCollector

class FalseOnlyCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}

/*
 * Flow error handler that reports a configuration load failure as non-fatal, emits nothing to the
 * collector and does not rethrow.
 */
package com.ixlalia

import kotlinx.coroutines.flow.FlowCollector

internal class MainViewModelConfigErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // Nothing is logged when trackingManager is null; an error message of "timeout" gives
        // "Failed to load configuration: timeout".
        DFLApplication.instance.trackingManager?.logNonFatalError(
            Exception("${"Failed to load configuration"}: ${error.message}")
        )
    }
}

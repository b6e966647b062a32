/*
 * Collects forced-update flags and navigates to the forced-update screen for each true value;
 * false values are ignored.
 */
package com.ixlalia

import androidx.lifecycle.withResumed
import com.ixlalia.util.navigateToForcedUpdateScreen
import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityObserveForcedUpdatedRemoteConfigClosure1x1(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = handleForcedUpdateConfig(value)

    private suspend fun handleForcedUpdateConfig(isForced: Boolean) {
        // Suspends emit until the activity is resumed, so later flags wait.
        activity.lifecycle.withResumed {
            if (isForced)
                activity.navController.navigateToForcedUpdateScreen()
        }
    }
}

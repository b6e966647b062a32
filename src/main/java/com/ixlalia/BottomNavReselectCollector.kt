/*
 * Flow collector that calls the fragment's reselect handler whenever the app event flow emits
 * BottomNavItemReselected.
 */
package com.ixlalia

import kotlinx.coroutines.flow.FlowCollector

internal class BottomNavReselectCollector(private val fragment: DFLFragment) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        when (value) {
            AppEvent.BottomNavItemReselected -> fragment.onBottomNavItemReselected()
        }
    }
}

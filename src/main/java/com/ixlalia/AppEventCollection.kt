package com.ixlalia

/**
 * Collects events from the fragment's app event flow.
 */
internal suspend fun collectAppEvents(fragment: DFLFragment) {
    // Suspends for as long as the flow is collected, handing every event to one collector bound to
    // this fragment.
    fragment.mainModel.appEvent
        .collect(BottomNavReselectCollector(fragment))
}

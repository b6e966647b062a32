package com.ixlalia.match.lineup

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Tracks the impression of the average positions banner once the screen name is known.
internal class AverageBannerTracking(val fragment: LineupFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val trackingManager = fragment.trackingManager
        // Suspends until the screen name LiveData emits, then takes only that first value, so this
        // tracks once per invoke.
        val screenName = fragment.lineupViewModel.getScreenName().asFlow().first()
        trackingManager.trackAwsMatchFactsBannerImpression(screenName, "Average positions")
    }
}

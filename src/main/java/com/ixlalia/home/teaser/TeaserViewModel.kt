/*
 * Keeps the latest teaser click as observable state and reports teaser screen views to tracking.
 */
package com.ixlalia.home.teaser

import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TeaserViewModel(
    private val trackingManger: DFLTrackingManager?
) : ViewModel() {

    /**
     * Starts at Initial; because this is a StateFlow, setting an event equal to the current one
     * emits nothing new.
     */
    private val mutableTeaserClickEventState = MutableStateFlow<TeaserClickEvent>(TeaserClickEvent.Initial)
    val teaserClickEventState: StateFlow<TeaserClickEvent> = mutableTeaserClickEventState.asStateFlow()

    fun onTeaserClickEvent(event: TeaserClickEvent) {
        mutableTeaserClickEventState.value = event
    }

    fun trackScreenView(teaserId: String) {
        // Nothing is reported when there is no tracking manager; otherwise the screen name is the
        // base plus the id, so id 42 gives HomeFeedTeaser/42.
        trackingManger?.trackScreenView(SCREEN_VIEW_BASE_NAME + teaserId)
    }

    companion object {
        private const val SCREEN_VIEW_BASE_NAME = "HomeFeedTeaser/"
    }
}

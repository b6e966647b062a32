/*
 * Turns game events from the web screen into one-shot user actions and passes review requests to
 * the review manager. A close event emits Close. A share event records the share for gameId, then
 * in viewModelScope gets the values for gameHandlerId and emits Sharing with them. Actions go
 * through a shared flow without replay, so a collector that subscribes later misses earlier
 * actions.
 */
package com.ixlalia.more.games

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLTrackingManager
import com.ixlalia.PlayStoreReviewManager
import com.ixlalia.model.game.GameFeatureData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GamesWebViewModel(
        private val gameId: String,
        private val gameHandlerId: String?,
        private val trackingManager: DFLTrackingManager,
        private val gameValuesProvider: GameValuesProvider,
        private val reviewManager: PlayStoreReviewManager,
) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the action, and
     * the action is dropped when no one is collecting.
     */
    private val events = MutableSharedFlow<UserAction>(replay = 0)

    /**
     * The events arising from the screen of Webgames.
     */
    val userActionsFlow: SharedFlow<UserAction> = events.asSharedFlow()

    private fun emitClose() {
        viewModelScope.launch { events.emit(Close) }
    }

    private fun emitSharing() {
        viewModelScope.launch {
            val gameValues = gameValuesProvider.getFrom(gameHandlerId)
            events.emit(Sharing(gameValues))
        }
    }

    private fun share() {
        trackShare()
        emitSharing()
    }

    private fun trackShare() {
        trackingManager.trackGameShareEvent(gameId)
    }

    fun onNewGameEvent(event: GameFeatureData) {
        when (event) {
            GameFeatureData.CLOSE -> emitClose()
            GameFeatureData.SHARE -> share()
            GameFeatureData.UNKNOWN -> Unit
        }
    }

    fun requestPlayStoreReview(
            activity: Activity,
            screenName: String,
    ) {
        reviewManager.requestReview(activity, screenName)
    }
}

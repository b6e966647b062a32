/*
 * Loads the game list for a language into a StateFlow of GamesViewState that starts in Loading,
 * and decides how a game window opens. Tracking calls go to an optional tracking manager; when it
 * is absent, each call does nothing.
 */
package com.ixlalia.more.games

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLTrackingManager
import com.ixlalia.State
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.ui.WindowMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GamesViewModel(
    private val getGamesUseCase: GetGamesUseCase,
    private val trackingManager: DFLTrackingManager?,
) : ViewModel() {
    private var state = GamesViewState(State.Loading)

    private val mutableUiState = MutableStateFlow(state)
    val uiState: StateFlow<GamesViewState> = mutableUiState.asStateFlow()

    /**
     * Example: features that contain CLOSE give FULL_SCREEN, while null, empty or CLOSE-less lists
     * give MODAL.
     */
    fun getGameWindowMode(gameFeatures: List<GameFeatureData>?): WindowMode =
        if (gameFeatures?.contains(GameFeatureData.CLOSE) == true) {
            WindowMode.FULL_SCREEN
        } else {
            WindowMode.MODAL
        }

    /**
     * Each call launches its own coroutine, so overlapping calls publish in the order they
     * complete and the last to finish wins.
     */
    fun getGames(language: String) {
        viewModelScope.launch {
            val result = getGamesUseCase.execute(language)
            // An empty result is shown as an error, not as empty content.
            if (result.games.isNotEmpty()) {
                mutableUiState.emit(
                    GamesViewState(state = State.Content, games = result.games),
                )
            } else {
                mutableUiState.emit(
                    GamesViewState(
                        state = State.Error(IllegalGameArgumentException()),
                    ),
                )
            }
        }
    }

    fun trackGamesScreen(): Unit? = trackingManager?.trackScreenView(TRACKING_GAMES_SCREEN_NAME)

    fun trackGameClickEvent(gameId: String) {
        trackingManager?.trackGameClickEvent(TRACKING_GAMES_SCREEN_NAME, gameId)
    }

    fun trackGameStartEvent(
        screenName: String,
        gameId: String,
    ) {
        trackingManager?.trackGameStartEvent(screenName, gameId)
    }
}

/*
 * String constants for game requests and screens: header names, theme and feature values, a screen
 * name and a test tag.
 */
package com.ixlalia.more.games

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object GamesConstants {
    const val GAMES_THEME_HEADER = "X-Theme"
    const val GAMES_LOCALE = "X-Locale"
    /**
     * Holds a full header line including its value, unlike the name-only header constants above.
     */
    const val GAMES_VERSION_HEADER = "X-Version: 2"
    const val GAME_LIGHT_THEME = "light"
    const val GAME_DARK_THEME = "dark"
    const val GAME_FEATURE_CLOSE = "close"
    const val GAME_FEATURE_SHARE = "share"
    const val GAMES_SCREEN_NAME = "Game Overview"
    const val GAMES_VIEW_TEST_TAG = "games_view"
}

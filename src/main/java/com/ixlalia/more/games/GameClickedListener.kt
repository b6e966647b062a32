package com.ixlalia.more.games

import com.ixlalia.model.game.GameFeatureData

/**
 * Told when a game of a list or carousel is clicked: its id, handler id, URL and features.
 */
typealias GameClickedListener = (gameId: String, subtitle: String?, gameUrl: String, features: List<GameFeatureData>?) -> Unit

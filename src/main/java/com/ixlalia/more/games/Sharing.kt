package com.ixlalia.more.games

/**
 * The user wants to share something from the WebView.
 */
data class Sharing(
        val gameValues: GameValues,
) : UserAction()

package com.ixlalia.more.games

/**
 * Actions that have been performed by the user on the WebView.
 */
sealed class UserAction

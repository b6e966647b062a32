package com.ixlalia.more.games

/**
 * The user wants to leave the game.
 */
data object Close : UserAction()

/*
 * Screen name shared by the games view model's tracking calls.
 */
@file:JvmName("GamesViewModelKt")

package com.ixlalia.more.games

const val TRACKING_GAMES_SCREEN_NAME = "Game Overview"

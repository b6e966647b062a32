package com.ixlalia.videos

/**
 * The controls a player screen lays over [ExoPlayerFragment]'s player: told when the player has
 * moved to another clip of the playlist and when the error screen is to be shown or hidden.
 */
interface PlayerUi {

    /** The player now plays the clip at [index] of its playlist. */
    fun onVideoIndexIdAvailable(index: Int)

    fun showErrorScreen(show: Boolean)
}

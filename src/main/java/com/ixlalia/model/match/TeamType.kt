package com.ixlalia.model.match

/**
 * A basic distinction between the teams playing.
 */
enum class TeamType {

    HOME,

    AWAY;

    /**
     * Utility function to flip the side of the match.
     */
    fun flip() = when (this) {
        // Exhaustive over both constants, so a new constant breaks compilation here.
        HOME -> AWAY
        AWAY -> HOME
    }
}

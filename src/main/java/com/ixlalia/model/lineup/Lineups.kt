/*
 * Holds home and away lineups; either side may be null, its default.
 */
package com.ixlalia.model.lineup

data class Lineups(
    val home: Lineup? = null,
    val away: Lineup? = null,
)

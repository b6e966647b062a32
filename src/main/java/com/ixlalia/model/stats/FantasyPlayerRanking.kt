/*
 * Holds one player's fantasy ranking value with an optional name and image URL.
 */
package com.ixlalia.model.stats

data class FantasyPlayerRanking(
    val dflDatalibraryObjectId: String = "",
    val playerImageUrl: String? = null,
    val playerName: String? = null,
    val value: Int = 0
)

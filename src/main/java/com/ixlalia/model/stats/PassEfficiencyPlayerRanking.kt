package com.ixlalia.model.stats

/**
 * Wraps the player and their pass efficiency ranking
 * @property [playerName] The player's name
 * @property [value] The player's pass efficiency value
 * @constructor Builds [PassEfficiencyPlayerRanking] instances
 */
data class PassEfficiencyPlayerRanking(
    val playerName: String = "",
    val value: Float = 0F,
)

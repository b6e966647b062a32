/*
 * Pairs home and away TeamAttacks, either side null when not given.
 */
package com.ixlalia.model.stats

data class AttackingZoneStat (
    val home: TeamAttacks? = null,
    val away: TeamAttacks? = null
)

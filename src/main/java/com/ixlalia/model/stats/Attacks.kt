/*
 * Holds an optional list of AttackingZone entries, null by default.
 */
package com.ixlalia.model.stats

data class Attacks (
    val zones: List<AttackingZone>? = null
)

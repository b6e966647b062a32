/*
 * Holds one attacking zone's ratio as an integer, zero by default.
 */
package com.ixlalia.model.stats

data class AttackingZone (
    val ratio: Int = 0
)

/*
 * Wraps an optional Attacks value, which is null when built without arguments.
 */
package com.ixlalia.model.stats

data class TeamAttacks(val attacks: Attacks? = null)

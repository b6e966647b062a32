/*
 * Pairs an optional index with an optional label, both defaulting to null.
 */
package com.ixlalia.model.person.stats

data class PlayerSkill(
    val index: Int? = null,
    val label: String? = null,
)

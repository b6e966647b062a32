/*
 * Wraps one float statistic, which defaults to zero when not supplied.
 */
package com.ixlalia.model.person.stats

data class DecimalStatValue(
    val value: Float = 0f
)

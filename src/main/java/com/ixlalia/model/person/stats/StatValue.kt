/*
 * Holds a single integer statistic, zero unless a value is passed.
 */
package com.ixlalia.model.person.stats

data class StatValue(
    val value: Int = 0
)

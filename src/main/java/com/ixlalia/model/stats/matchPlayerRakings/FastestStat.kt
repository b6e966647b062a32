/*
 * Holds home and away DecimalPersonStat entries, each nullable and null by default.
 */
package com.ixlalia.model.stats.matchPlayerRakings

data class FastestStat(
    val home: PersonStat.DecimalPersonStat? = null,
    val away: PersonStat.DecimalPersonStat? = null
)

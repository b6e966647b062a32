/*
 * Pairs nullable home and away DecimalPersonStat entries, both null by default.
 */
package com.ixlalia.model.stats.matchPlayerRakings

data class DistanceRunStat(
    val home: PersonStat.DecimalPersonStat? = null,
    val away: PersonStat.DecimalPersonStat? = null
)

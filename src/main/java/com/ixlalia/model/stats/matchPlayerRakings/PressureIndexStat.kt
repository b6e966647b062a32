/*
 * Pairs an optional home and away player entry, each null by default.
 */
package com.ixlalia.model.stats.matchPlayerRakings

data class PressureIndexStat(
    val home: PersonStat.SimplePersonStat? = null,
    val away: PersonStat.SimplePersonStat? = null
)

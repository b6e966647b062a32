/*
 * Pairs optional home and away shot-ranking entries, both null unless given.
 */
package com.ixlalia.model.stats.matchPlayerRakings

data class ShotsStats(
    val home: PersonStat.SimplePersonStat? = null,
    val away: PersonStat.SimplePersonStat? = null
)

/*
 * Pairs home and away SimplePersonStat entries; either side may stay null.
 */
package com.ixlalia.model.stats.matchPlayerRakings

data class ChallengesWonStat(
    val home: PersonStat.SimplePersonStat? = null,
    val away: PersonStat.SimplePersonStat? = null
)

/*
 * Holds pre-match comparison data for a home and an away club: display fields for each side,
 * set-piece threat figures, an optional fantasy ranking and table excerpt, recent form for each
 * club and past meetings. Every property is mutable and defaulted, so an instance can start empty
 * and be filled field by field.
 */
package com.ixlalia.model.stats

import com.ixlalia.model.Table

/**
 * isEmpty uses data-class equality, which checks only these constructor properties, and lists
 * compare by contents.
 */
data class PreMatchStats(
    var clubIdHome: String = "",
    var clubIdAway: String = "",
    var shortNameHome: String = "",
    var shortNameAway: String = "",
    var threeLetterCodeClubHome: String = "",
    var threeLetterCodeClubAway: String = "",
    var logoUrlHome: String = "",
    var logoUrlAway: String = "",
    var setPieceThreatCorners: SimpleValueStat = SimpleValueStat(),
    var setPieceThreatFreeKicks: SimpleValueStat = SimpleValueStat(),
    var fantasyManagerRanking: FantasyManagerRanking? = null,
    var tableSnippet: Table? = null,
    var formAwayClub: List<PreMatchDayResult> = emptyList(),
    var formHomeClub: List<PreMatchDayResult> = emptyList(),
    var pastMatchUps: List<PastMatchUp> = emptyList()
) : MatchStats() {
    // Empty means every field still holds its default value.
    fun isEmpty(): Boolean = this == PreMatchStats()
}

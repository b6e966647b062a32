/*
 * Holds one match's live statistics, each defaulting to an empty stat object or null, and extends
 * MatchStats; emptiness is judged against a freshly built default instance.
 */
package com.ixlalia.model.stats

/**
 * Data-class equality compares every constructor property, so changing any single one, such as
 * giving xGoals a non-null value, makes isEmpty return false.
 */
data class LiveMatchStats(
    val attackingZones: AttackingZoneStat? = null,
    val shotsOnTarget: SimpleValueStat = SimpleValueStat(),
    val shotsOffTarget: SimpleValueStat = SimpleValueStat(),
    val passes: SimpleValueStat = SimpleValueStat(),
    val passEfficiency: PassesPerformanceRanking? = null,
    val passAccuracy: SimpleValueStat = SimpleValueStat(),
    val tacklesWon: SimpleValueStat = SimpleValueStat(),
    val cornerKicks: SimpleValueStat = SimpleValueStat(),
    val offsides: SimpleValueStat = SimpleValueStat(),
    val fouls: SimpleValueStat = SimpleValueStat(),
    val distanceCovered: SimpleDecimalStat = SimpleDecimalStat(),
    val sprints: SimpleValueStat = SimpleValueStat(),
    val ballPossessionRatio: SimpleValueStat = SimpleValueStat(),
    val playerRankings: MatchPlayerRankingStat = MatchPlayerRankingStat(),
    val fantasyManagerRanking: FantasyManagerRanking? = null,
    val xGoals: SimpleDecimalStat? = null
) : MatchStats() {

    // Empty means every stat still holds its default value.
    val isEmpty: Boolean
        get() = this == LiveMatchStats()
}

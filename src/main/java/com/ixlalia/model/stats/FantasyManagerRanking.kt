package com.ixlalia.model.stats

data class FantasyManagerRanking(
    val home: List<FantasyPlayerRanking>? = null,
    val away: List<FantasyPlayerRanking>? = null
) {
    // Counts as empty unless both sides have entries
    fun isEmpty(): Boolean {
        // A null list and an empty list count alike.
        return (this.home == null || this.home.isEmpty()) || (this.away == null || this.away.isEmpty())
    }
}

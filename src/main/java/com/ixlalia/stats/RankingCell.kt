package com.ixlalia.stats

import com.ixlalia.firebase.Ranking
import com.ixlalia.firebase.RankingContext
import com.ixlalia.firebase.RankingType
import com.ixlalia.model.stats.Contestant

/**
 * A row of the ranking details list: the leading contestant (player or club card) on top,
 * regular rows below. A null contestant is an empty row (no data yet).
 */
sealed class RankingCell {
    abstract val ranking: Ranking

    sealed class LeadingRankingCell : RankingCell() {
        abstract val contestant: Contestant?
        abstract val rankingType: RankingType
        abstract val rankingContext: RankingContext

        data class LeadingPlayerRankingCell(
            override val contestant: Contestant.Player?,
            override val ranking: Ranking,
            override val rankingType: RankingType,
            override val rankingContext: RankingContext,
        ) : LeadingRankingCell() {
            val player: Contestant.Player?
                get() = contestant
        }

        data class LeadingClubRankingCell(
            override val contestant: Contestant.Club?,
            override val ranking: Ranking,
            override val rankingType: RankingType,
            override val rankingContext: RankingContext,
        ) : LeadingRankingCell() {
            val club: Contestant.Club?
                get() = contestant
        }
    }

    data class RegularRankingCell(
        val contestant: Contestant?,
        override val ranking: Ranking,
        val showRanking: Boolean,
    ) : RankingCell()
}

/*
 * Callbacks for taps on a ranking cell, on a ranking's info icon, and on a details icon, which
 * passes a player name with detail tuples.
 */
package com.ixlalia.stats

import com.ixlalia.firebase.Ranking
import com.ixlalia.model.stats.Contestant

interface RankingItemClickListener {

    fun onRankingItemClick(rankingCell: RankingCell)

    fun onInfoIconClick(ranking: Ranking)

    fun onDetailsIconClick(
            playerName: String,
            details: List<Contestant.DetailsTuple>,
    )
}

/*
 * Immutable standings row for one club, nesting its TableClubResponse and carrying match counts,
 * goal totals, points, rank, subRank, qualification and tendency.
 */
package com.ixlalia.firebase.responsemodel

import com.ixlalia.BaseResponseModel

data class EntryResponse(
    val club: TableClubResponse,
    val draws: Int,
    val gamesPlayed: Int,
    val goalDifference: Int,
    val goalsAgainst: Int,
    val goalsScored: Int,
    val losses: Int,
    val points: Int,
    val qualification: String,
    val rank: Int,
    val subRank: Int,
    val tendency: String,
    val wins: Int,
) : BaseResponseModel()

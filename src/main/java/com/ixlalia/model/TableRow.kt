/*
 * Holds one league-table row for a club, and formats the logo description and goal difference for
 * display.
 */
package com.ixlalia.model

data class TableRow(
    val rank: Int,
    val subRank: Int,
    val tendency: String,
    val gamesPlayed: Int,
    val points: Int,
    val goalDifference: Int,
    val club: TableClub,
    val qualificationId: String?,
    val wins: Int,
    val losses: Int,
    val draws: Int,
) : BaseModel() {
    fun clubLogoContentDescription() = "Club logo ${club.nameFull}"
    /**
     * Only positive values get a plus sign, so 3 becomes "+3", while 0 stays "0" and -2 stays
     * "-2".
     */
    fun prepGoalDifference() = if (goalDifference > 0) "+$goalDifference" else goalDifference.toString()
}

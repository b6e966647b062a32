package com.ixlalia.model.stats

import java.util.Date

/**
 * Public model that represents past match ups
 */
data class PastMatchUp(
    val competitionId: String,
    val homeTeamId: String,
    val awayTeamId: String,
    val homeLogoUrl: String,
    val awayLogoUrl: String,
    val leg: String,
    val date: Date,
    val score: Score
)

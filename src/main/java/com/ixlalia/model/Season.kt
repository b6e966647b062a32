package com.ixlalia.model

import java.util.Date

/**
 * Season class holds the ids, name and first matchday start of a season
 */
data class Season(
    val dflDatalibrarySeasonId: String,
    val seasonId: String,
    val name: String,
    val firstMatchdayStart: Date?
) : BaseModel()

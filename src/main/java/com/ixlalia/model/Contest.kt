package com.ixlalia.model

import com.ixlalia.model.match.MatchDay

/**
 * In this case, [Contest] means information related to the currently active season
 */
data class Contest(
    val matchday: MatchDay,
    val season: Season,
    val post: ArrayList<String>,
    val pre: ArrayList<String>,
    val seasonState: SeasonState
) : BaseModel()

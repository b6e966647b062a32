package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * The score of one team in a match, at halftime and live.
 */
data class Score(

    /**
     * The score at the halftime of the match.
     */
    val halftime: Int?,

    /**
     * The current score of the match.
     */
    val live: Int?,
) : BaseModel()

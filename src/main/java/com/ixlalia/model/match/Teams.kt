package com.ixlalia.model.match

import com.ixlalia.model.BaseModel
import com.ixlalia.model.club.Club

/**
 * Representation of the current teams playing a match.
 */
data class Teams(

    /**
     * The home team.
     */
    val home: Club,

    /**
     * The away team.
     */
    val away: Club,
) : BaseModel()

package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * The referee of a match.
 */
data class Referee(

    /**
     * The name of the referee as shown to the user.
     */
    val displayName: String,
) : BaseModel()

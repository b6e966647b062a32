package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * A video belonging to a match.
 */
data class Video(

    /**
     * The video ID, if any.
     */
    val videoId: String?,
) : BaseModel()

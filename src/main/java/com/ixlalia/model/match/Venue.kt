package com.ixlalia.model.match

import com.ixlalia.model.BaseModel

/**
 * A match is being played somewhere, a venue.
 *
 * We represent this by the venue's [name] as well as the [imageUrl].
 */
data class Venue(

    /**
     * Name of the venue.
     */
    val name: String,

    /**
     * URL pointing to an image illustrating the venue.
     */
    val imageUrl: String,
) : BaseModel()

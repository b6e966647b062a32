/*
 * Holds a venue's name and image URL as non-null response fields.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel

data class VenueResponse(
    val name: String,
    val imageUrl: String
) : BaseResponseModel()

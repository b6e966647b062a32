/*
 * Home item for a featured match, with an optional headline and required imageUrl and reference.
 */
package com.ixlalia.http.responsemodel.home

data class FeaturedMatchResponse(
    val headline: String?,
    val imageUrl: String,
    val reference: String
) : BaseItemResponse()

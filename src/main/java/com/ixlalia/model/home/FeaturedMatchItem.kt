/*
 * BaseItem subtype holding an image URL, a reference string and an optional, nullable headline.
 */
package com.ixlalia.model.home

data class FeaturedMatchItem(
    val headline: String?,
    val imageUrl: String,
    val reference: String
) : BaseItem()

/*
 * Groups a compact and a regular TeaserImage; both are required, never null.
 */
package com.ixlalia.model.home

data class TeaserImages(
    val compact: TeaserImage,
    val regular: TeaserImage
) : BaseItem()

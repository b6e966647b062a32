/*
 * Image data with a required URL and a description that may be null.
 */
package com.ixlalia.model.home

data class TeaserImage(
    val url: String,
    val description: String?
) : BaseItem()

/*
 * Immutable data class holding one playlist URL string, extending BaseItem.
 */
package com.ixlalia.model.home

data class ShortsItem(
    val playlistUrl: String
) : BaseItem()

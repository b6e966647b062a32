/*
 * Describes one watchlist clip; language and duration may be null when unknown.
 */
package com.ixlalia.model.home

data class WatchlistVideoClip(
        val thumbNailUrl: String,
        val title: String,
        val mediaId: String,
        val language: String?,
        val duration: Int?,
) : BaseItem()

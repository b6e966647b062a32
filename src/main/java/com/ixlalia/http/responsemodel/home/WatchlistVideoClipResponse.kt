/*
 * Describes one watchlist clip; its language and duration may be null.
 */
package com.ixlalia.http.responsemodel.home

data class WatchlistVideoClipResponse(
    val thumbNailUrl: String,
    val title: String,
    val mediaId: String,
    val language: String?,
    val duration: Int?
) : BaseItemResponse()

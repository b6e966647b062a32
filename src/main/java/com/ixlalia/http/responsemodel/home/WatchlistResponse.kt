/*
 * Wraps a watchlist as an ordered list of clip responses.
 */
package com.ixlalia.http.responsemodel.home

data class WatchlistResponse(
    val playlist: List<WatchlistVideoClipResponse>
) : BaseItemResponse()

/*
 * Wraps a playlist of watchlist video clips as a single base item.
 */
package com.ixlalia.model.home

data class Watchlist(val playlist: List<WatchlistVideoClip>) : BaseItem()

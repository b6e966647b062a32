package com.ixlalia.http

/**
 * Simple class representing filtering options for fetching the watchlist of a user.
 *
 * @property mediaIds List of media IDs to filter by.
 */
data class WatchlistFiltering(
    val mediaIds: List<String> = emptyList(),
) : JwPlayerQueryParams() {

    /**
     * orEmpty turns a null join result into an empty query string.
     */
    override fun toQuery(): String {
        val adaptedList = mediaIds
        return filterAndJoin(adaptedList, "", ",").orEmpty()
    }
}

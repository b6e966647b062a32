/*
 * Holds a playlist together with the filter button's visibility and applied state.
 */
package com.ixlalia.videos

import com.ixlalia.model.home.Playlist

data class AllVideosViewState(
    val playlist: Playlist,
    val showFilterButton: Boolean,
    val isFilterButtonApplied: Boolean,
)

/*
 * Pairs a playlist with a flag telling whether it was filtered by clubs.
 */
package com.ixlalia.home

import com.ixlalia.model.home.Playlist

class FilteredPlaylist(val isFilteredByClubs: Boolean, val playlist: Playlist)

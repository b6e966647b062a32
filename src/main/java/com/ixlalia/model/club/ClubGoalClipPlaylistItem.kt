/*
 * A feed entry, typed as BaseItem, that carries a goal-clip playlist URL.
 */
package com.ixlalia.model.club

import com.ixlalia.model.home.BaseItem

data class ClubGoalClipPlaylistItem(
    val playlistUrl: String
) : BaseItem()

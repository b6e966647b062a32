/*
 * BaseItem subtype carrying only a playlist URL, compared by value as a data class.
 */
package com.ixlalia.model.home

data class GoalClipsItem(
    val playlistUrl: String
) : BaseItem()

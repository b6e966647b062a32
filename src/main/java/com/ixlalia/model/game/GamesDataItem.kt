/*
 * Groups a list of GameDataItem values into a single BaseItem.
 */
package com.ixlalia.model.game

import com.ixlalia.model.home.BaseItem

data class GamesDataItem(val games: List<GameDataItem>) : BaseItem()

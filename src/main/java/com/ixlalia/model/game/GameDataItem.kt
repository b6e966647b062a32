/*
 * Describes one game entry: its URL, title string, optional feature list, accessibility text and
 * images.
 */
package com.ixlalia.model.game

import com.ixlalia.model.home.BaseItem

data class GameDataItem(
    val gameHandlerID:String?,
    val gameId: String,
    val titleStringRes: String,
    val gameUrl: String,
    val gameFeatures: List<GameFeatureData>?,
    val accessibilityDescription : String,
    val gameImages: GameImageData,

    ) : BaseItem()

/*
 * Holds the same compact and regular image strings as GameImage, as a BaseItem.
 */
package com.ixlalia.model.game

import com.ixlalia.model.home.BaseItem

data class GameImageData(val compact: String, val regular: String) : BaseItem()

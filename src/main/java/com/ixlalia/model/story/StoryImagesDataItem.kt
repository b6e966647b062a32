/*
 * Pairs a compact and a regular image, and either one may be null.
 */
package com.ixlalia.model.story

import com.ixlalia.model.home.BaseItem

data class StoryImagesDataItem(
    val compactImage: StoryImageDataItem?,
    val regularImage: StoryImageDataItem?
) : BaseItem()

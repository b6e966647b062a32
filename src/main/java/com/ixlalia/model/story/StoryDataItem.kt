/*
 * One story: images, text and editorial number may be null, but content is always set.
 */
package com.ixlalia.model.story

import com.ixlalia.model.home.BaseItem

data class StoryDataItem(
    val images: StoryImagesDataItem?,
    val content: StoryCarouselContent,
    val text: String?,
    val editorialNumber: String?
) : BaseItem()

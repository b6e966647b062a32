/*
 * One image given by an optional URL and description, either of which may be null.
 */
package com.ixlalia.model.story

import com.ixlalia.model.home.BaseItem

data class StoryImageDataItem(
    val url: String?,
    val description: String?,
) : BaseItem()

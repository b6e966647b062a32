/*
 * Holds an ordered list of StoryDataItem entries as one BaseItem.
 */
package com.ixlalia.model.story

import com.ixlalia.model.home.BaseItem

data class StoriesDataItem(
    val stories: List<StoryDataItem>
) : BaseItem()

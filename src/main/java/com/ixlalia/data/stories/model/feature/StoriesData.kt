/*
 * Pairs an ordered story list with the index to open first.
 */
package com.ixlalia.data.stories.model.feature

data class StoriesData(
    val stories: List<StoryData>,
    val startingIndex: Int
)

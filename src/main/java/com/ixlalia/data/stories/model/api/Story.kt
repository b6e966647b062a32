/*
 * A story from the stories response: id is required, a missing type reads as StoryType.UNKNOWN and
 * missing slides read as an empty list.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Story(
    @SerialName("id") val id: String,
    @SerialName("type") val type: StoryType = StoryType.UNKNOWN,
    @SerialName("slides") val slides: List<Slide> = emptyList()
)

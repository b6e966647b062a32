/*
 * Top-level stories response; a missing "stories" key decodes as an empty list.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoryResponse(
    @SerialName("stories") val stories: List<Story> = emptyList()
)

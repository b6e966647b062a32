/*
 * Holds a slide's background, which carries only an image read from the JSON key "image".
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlideBackground(
    @SerialName("image") val slideImage: SlideImage
)

/*
 * Image of a slide: url is required, while altText may be absent and then reads as null.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlideImage(
    @SerialName("url") val url: String,
    @SerialName("altText") val altText: String? = null
)

/*
 * Models one story slide decoded from JSON by kotlinx.serialization; content and target go through
 * custom serializers rather than the generated ones.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * shareURL and target default to null, so JSON without those keys still decodes.
 */
@Serializable
data class Slide(
    @SerialName("id") val id: String,
    @SerialName("background") val background: SlideBackground,
    @SerialName("content")
    @Serializable(with = SlideContentSerializer::class)
    val slideContent: SlideContent,
    @SerialName("shareURL") val shareURL: String? = null,
    @SerialName("target")
    @Serializable(with = SlideTargetSerializer::class)
    val target: SlideTarget? = null
)

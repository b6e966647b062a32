/*
 * Models a story slide's content and decodes it by its "type" field. SlideContentSerializer looks
 * at the raw JSON object first. It then hands the object to the serializer of the matching
 * subclass, which reads the "value" object.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// A slide's content: {"type": "headlineAndText" | "quote", "value": {...}}; another type is UnknownSlideContent.
@Serializable(with = SlideContentSerializer::class)
sealed class SlideContent {

    /**
     * Chosen for type "headlineAndText". Its value is required, as it has no default.
     */
    @Serializable
    data class HeadlineAndTextSlideContent(val value: HeadlineAndTextContentValue) : SlideContent()

    @Serializable
    data class QuoteSlideContent(val value: QuoteContentValue) : SlideContent()

    @Serializable
    data object UnknownSlideContent : SlideContent()
}

object SlideContentSerializer : JsonContentPolymorphicSerializer<SlideContent>(SlideContent::class) {
    /**
     * The element must be a JSON object, or jsonObject throws, and a "type" holding an object or
     * array makes jsonPrimitive throw. A missing or null "type" gives null here and so
     * UnknownSlideContent. Matching is exact: "quote" gives QuoteSlideContent, but "Quote" is
     * unknown.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out SlideContent> =
        when (element.jsonObject["type"]?.jsonPrimitive?.contentOrNull) {
            "headlineAndText" -> SlideContent.HeadlineAndTextSlideContent.serializer()
            "quote" -> SlideContent.QuoteSlideContent.serializer()
            else -> SlideContent.UnknownSlideContent.serializer()
        }
}

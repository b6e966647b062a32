/*
 * Picks the deserializer for a slide target from its JSON before decoding, so a type this app
 * doesn't know selects UnknownTarget.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// A slide's target {"type": ..., "text": ..., "value": {...}}: the type names the SlideTarget (its SerialName); another type is UnknownTarget.
object SlideTargetSerializer : JsonContentPolymorphicSerializer<SlideTarget>(SlideTarget::class) {
    /**
     * Strings are matched exactly, and some differ from the class names: "videos" selects
     * VideoHubTarget and "matchday" selects MatchDayTarget. "Videos", a missing "type" or a null
     * one select UnknownTarget. A non-object element makes jsonObject throw.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out SlideTarget> =
        when (element.jsonObject["type"]?.jsonPrimitive?.contentOrNull) {
            "table" -> SlideTarget.TableTarget.serializer()
            "matchday" -> SlideTarget.MatchDayTarget.serializer()
            "match" -> SlideTarget.MatchTarget.serializer()
            "games" -> SlideTarget.GamesTarget.serializer()
            "videos" -> SlideTarget.VideoHubTarget.serializer()
            "article" -> SlideTarget.ArticleTarget.serializer()
            "evrato" -> SlideTarget.EvratoTarget.serializer()
            else -> SlideTarget.UnknownTarget.serializer()
        }
}

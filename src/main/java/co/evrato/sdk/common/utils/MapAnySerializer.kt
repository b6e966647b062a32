/*
 * Serializes a Map<String, Any> through JSON only, with the value conversion done by
 * Serialization.toAny and Serialization.anyToJsonElement. Decoding reads one JSON element,
 * requires it to be an object and converts each of its values. Encoding builds a JsonObject from
 * the map and writes it with JsonElement's own serializer.
 */
package co.evrato.sdk.common.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object MapAnySerializer : KSerializer<Map<String, Any>> {

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("MapAny")

    override fun deserialize(decoder: Decoder): Map<String, Any> {
        // Decoders for formats other than JSON fail here with IllegalStateException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("Expected JsonDecoder")

        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        return jsonObject.mapValues { (_, value) ->
            Serialization.toAny(value)!!
        }
    }

    override fun serialize(encoder: Encoder, value: Map<String, Any>) {
        val jsonElement = Serialization.anyToJsonElement(value).jsonObject
        encoder.encodeSerializableValue(JsonElement.serializer(), jsonElement)
    }
}

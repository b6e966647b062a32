/*
 * Converts ResponseData to and from a JSON object with kotlinx.serialization. On decode,
 * Serialization.toAny turns each value into a plain Kotlin value, so callers read the map without
 * handling JsonElement. On encode, the map goes back through Serialization.anyToJsonElement.
 */
package co.evrato.sdk.common.models

import co.evrato.sdk.common.utils.Serialization
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ResponseDataSerializer : KSerializer<ResponseData> {

    /**
     * The JsonObject descriptor is reused because the wire form is a JSON object.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): ResponseData {
        // Only JSON decoders work here, since the whole element tree must be read at once.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalStateException("Expected JsonDecoder")

        // jsonObject throws if the top-level element is not an object, such as an array or null.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        val map = jsonObject.mapValues {
            Serialization.toAny(it.value)
        }

        return ResponseData(map)
    }

    override fun serialize(encoder: Encoder, value: ResponseData) {
        val json = Serialization.anyToJsonElement(value.data)
        val jsonObject = json.jsonObject

        encoder.encodeSerializableValue(JsonElement.serializer(), jsonObject)
    }
}

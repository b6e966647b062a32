// Stand-in for the Evrato SDK's co.evrato.sdk.common.utils.Serialization (part of the Evrato SDK, not
// in this tree): the SDK's shared kotlinx.serialization Json, and conversions between JSON elements
// and plain Kotlin values (Map, List, String, Long/Double, Boolean, null), written from its callers.
package co.evrato.sdk.common.utils

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer

object Serialization {

    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
        isLenient = true
    }

    /** The plain value of [element]: objects become maps, arrays lists, JSON null null. */
    fun toAny(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { toAny(it.value) }
        is JsonArray -> element.map { toAny(it) }
        is JsonPrimitive -> when {
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
    }

    /** The JSON element of a plain value (maps, collections, arrays, strings, numbers, booleans, null). */
    fun anyToJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to anyToJsonElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { anyToJsonElement(it) })
        is Array<*> -> JsonArray(value.map { anyToJsonElement(it) })
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Char -> JsonPrimitive(value.toString())
        else -> JsonPrimitive(value.toString())
    }

    /** Decodes [string] as [type], a class with a kotlinx serializer; null when the JSON is null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(string: String, type: Class<T>): T? =
        json.decodeFromString(serializer(type), string) as T?
}

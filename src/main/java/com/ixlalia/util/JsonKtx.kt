/*
 * Gson JsonObject helpers that read a named field and turn an absent field, a null result or a
 * blank value into a JsonParseException, except getSafeString, which returns null instead.
 */
package com.ixlalia.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

fun JsonObject.requireString(fieldName: String): String {
    // A whitespace-only value such as "  " is rejected as blank.
    return getAsString(fieldName)
        .takeUnless { it.isEmpty() || it.isBlank() }
        ?: throw JsonParseException("'$fieldName' string is empty or blank.")
}

fun JsonObject.getAsString(fieldName: String): String = get(fieldName)?.asString
    ?: throw JsonParseException("'$fieldName' not found.")


fun JsonObject.getAsInt(fieldName: String): Int = get(fieldName)?.asInt ?: throw JsonParseException("'$fieldName' not found.")

fun JsonObject.getSafeString(value: String): String? {
    return get(value)?.takeUnless { it.isJsonNull }?.asString
}

/**
 * Applies [block] to the field of this [JsonObject] and throws if the result is null
 */
fun <T> JsonObject.getOrThrow(fieldName: String, block: (JsonElement?) -> T?): T {
    // A null returned by block, not only an absent field, is reported as 'not found'.
    return block(get(fieldName)) ?: throw JsonParseException("'$fieldName' not found.")
}

/*
 * Turns one club profile section into a SectionResponse. A section that is not an object, or that
 * lacks a primitive key, fails with JsonParseException. The rows are read one by one through the
 * Gson context as whichever row class the row's type picks.
 */
package com.ixlalia.http.responsemodel.club

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixlalia.http.responsemodel.home.BaseItemResponse
import java.lang.reflect.Type

/**
 * A section of the club profile: its rows are social media rows (type "socialMedia", with an icon) or
 * general rows (every other type: "general", "image", "call-to-action").
 */
class SectionResponseDeserializer : JsonDeserializer<SectionResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SectionResponse {
        val section = json.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw JsonParseException("Club profile section is not an object: $json")
        // A primitive key of another kind is read as its text, so a key of 5 becomes "5".
        val key = section.get(KEY)?.takeIf { it.isJsonPrimitive }?.asString
            ?: throw JsonParseException("Club profile section without key: $json")
        // A missing or non-array rows member gives an empty list. A row that is not an object, or
        // whose type is missing or not a primitive, gets a null type and so is read as a general
        // row.
        val rows = section.get(ROWS)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty().map { row ->
            val type = row.takeIf { it.isJsonObject }?.asJsonObject?.get(TYPE)?.takeIf { it.isJsonPrimitive }?.asString
            val rowClass = if (type == SOCIAL_MEDIA) SocialMediaRowResponse::class.java else GeneralRowResponse::class.java
            context.deserialize<BaseItemResponse>(row, rowClass)
        }
        return SectionResponse(key, rows)
    }

    private companion object {
        const val KEY = "key"
        const val ROWS = "rows"
        const val TYPE = "type"
        const val SOCIAL_MEDIA = "socialMedia"
    }
}

package com.ixlalia.firebase.responsemodel.match.liveblogentries

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * The live blog entries of a match: `{"entries": [{"entryType": <EntryType key>, "entryDate": ...,
 * "side": "home"|"away", "minuteOfPlay": {...}, ...}, ...]}`. Each entry is read as the
 * [LiveBlogEntryResponse] of its entry type; entries of other types (text posts and the like) are
 * left out.
 */
class LiveBlogEntriesResponseDeserializer : JsonDeserializer<LiveBlogEntriesResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LiveBlogEntriesResponse {
        if (!json.isJsonObject) throw JsonParseException("Live blog entries must be an object: $json")
        val entries = json.asJsonObject.get(ENTRIES)
        val elements: List<JsonElement> = when {
            entries == null || entries.isJsonNull -> emptyList()
            entries.isJsonArray -> entries.asJsonArray.toList()
            // a Realtime Database list with gaps comes as an object keyed by index
            entries.isJsonObject -> entries.asJsonObject.entrySet().map { it.value }
            else -> throw JsonParseException("Live blog entries must be a list: $entries")
        }
        return LiveBlogEntriesResponse(
            elements
                .filter { it.isJsonObject }
                .mapNotNull { element ->
                    val key = element.asJsonObject.get(ENTRY_TYPE)?.takeIf { it.isJsonPrimitive }?.asString
                    classOf(key?.let { EntryType.getByKey(it) })?.let { context.deserialize<LiveBlogEntryResponse>(element, it) }
                },
        )
    }

    private fun classOf(type: EntryType?): Class<out LiveBlogEntryResponse>? = when (type) {
        EntryType.GOAL -> LiveBlogEntryResponse.GoalEventResponse::class.java
        EntryType.OWN_GOAL -> LiveBlogEntryResponse.OwnGoalEventResponse::class.java
        EntryType.YELLOW_CARD -> LiveBlogEntryResponse.YellowCardEventResponse::class.java
        EntryType.YELLOW_RED_CARD -> LiveBlogEntryResponse.YellowRedCardEventResponse::class.java
        EntryType.RED_CARD -> LiveBlogEntryResponse.RedCardEventResponse::class.java
        EntryType.SUBSTITUTION -> LiveBlogEntryResponse.SubstitutionEventResponse::class.java
        null -> null
    }

    private companion object {
        const val ENTRIES = "entries"
        const val ENTRY_TYPE = "entryType"
    }
}

/*
 * Holds three Gson deserializers for feed JSON, which share two private helpers that give null
 * whenever an element is not an object or a member is not a primitive. The item deserializer picks
 * the response class from ITEM_TYPES by the type string and lets the Gson context map the nested
 * item. The recommendations deserializer sends each array element back through the context as
 * TypedItemResponse, so whichever deserializer is registered for that type decides which elements
 * survive. The teaser deserializer picks the value class by the cta type.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.ixlalia.http.responsemodel.club.ClubGoalClipPlaylistResponse
import com.ixlalia.http.responsemodel.club.ClubTableItemResponse
import com.ixlalia.model.game.GamesResponse
import java.lang.reflect.Type

/**
 * The typed items of the home and club feeds: `{"type": ..., "itemResponseHome": {...}}`, where the
 * type names the response class of the item. An item of a type the app does not know is read as null
 * (and left out of the feed).
 */
class TypedItemResponseDeserializer : JsonDeserializer<TypedItemResponse?> {

    /**
     * Every malformed case returns null instead of throwing, so one bad item does not fail the
     * whole feed.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TypedItemResponse? {
        val item = json.asObjectOrNull() ?: return null
        val type = item.stringOrNull(TYPE) ?: return null
        // Keys match exactly, so a type such as "Video", or any type missing from the map, gives
        // null.
        val itemClass = ITEM_TYPES[type] ?: return null
        // A JSON null item is treated like a missing one rather than handed to the context.
        val content = item.get(ITEM)?.takeUnless { it.isJsonNull } ?: return null
        val itemResponse: BaseItemResponse = context.deserialize(content, itemClass) ?: return null
        return TypedItemResponse(type, itemResponse)
    }

    companion object {
        private const val TYPE = "type"
        private const val ITEM = "itemResponseHome"

        /**
         * Public lookup from type string to item class. A new item type needs an entry here, or
         * its items read as null.
         */
        val ITEM_TYPES: Map<String, Class<out BaseItemResponse>> = mapOf(
            "featuredMatch" to FeaturedMatchResponse::class.java,
            "results" to ResultsItemResponse::class.java,
            "fixtures" to FixturesItemResponse::class.java,
            "table" to TableItemResponse::class.java,
            "article" to ArticleItemResponse::class.java,
            "video" to VideoItemResponse::class.java,
            "goalClips" to GoalClipsItemResponse::class.java,
            "shorts" to ShortsItemResponse::class.java,
            "recommendedShorts" to RecommendedShortsItemResponse::class.java,
            "stories" to StoriesResponse::class.java,
            "teaser" to TeaserItemResponse::class.java,
            "advert" to AdvertItemResponse::class.java,
            "games" to GamesResponse::class.java,
            "recommendations" to RecommendationsItemResponse::class.java,
            "clubTable" to ClubTableItemResponse::class.java,
            "clubGoalClips" to ClubGoalClipPlaylistResponse::class.java,
        )
    }
}

/**
 * The recommendations of the feed: a list of typed items (articles and videos) in the same form as the
 * feed's own items.
 */
class RecommendationsItemResponseDeserializer : JsonDeserializer<RecommendationsItemResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RecommendationsItemResponse {
        // A missing or non-array recommendations member gives an empty list. Elements that read as
        // null, or that have no item, are dropped, and only the item itself is kept, not its type.
        val recommendations = json.asObjectOrNull()?.get(RECOMMENDATIONS)
            ?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { element ->
                context.deserialize<TypedItemResponse?>(element, TypedItemResponse::class.java)?.itemResponseHome
            }
            .orEmpty()
        return RecommendationsItemResponse(recommendations)
    }

    private companion object {
        const val RECOMMENDATIONS = "recommendations"
    }
}

/**
 * The call to action of a teaser, whose value depends on its type: a web page ("webView", "external")
 * or an Evrato experience ("evrato").
 */
class TeaserCtaResponseDeserializer : JsonDeserializer<TeaserCtaResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TeaserCtaResponse {
        val cta = json.asObjectOrNull() ?: throw JsonParseException("Teaser cta is not an object: $json")
        val type = cta.stringOrNull(TYPE) ?: throw JsonParseException("Teaser cta without type: $json")
        // Only the exact type "evrato" selects the Evrato value; "webView", "external" and any
        // unknown type read the value as a web view cta.
        val valueClass = when (type) {
            "evrato" -> CtaValueResponse.EvratoCtaResponse::class.java
            else -> CtaValueResponse.WebViewCtaResponse::class.java
        }
        // A missing value reads as null here, which ends in JsonParseException rather than a cta
        // without a target.
        val value: CtaValueResponse = context.deserialize(cta.get(VALUE), valueClass)
            ?: throw JsonParseException("Teaser cta without value: $json")
        // A missing text becomes an empty string, while a missing title stays null.
        return TeaserCtaResponse(
            text = cta.stringOrNull(TEXT).orEmpty(),
            type = type,
            title = cta.stringOrNull(TITLE),
            value = value
        )
    }

    private companion object {
        const val TYPE = "type"
        const val TEXT = "text"
        const val TITLE = "title"
        const val VALUE = "value"
    }
}

private fun JsonElement.asObjectOrNull(): JsonObject? = takeIf { it.isJsonObject }?.asJsonObject

/**
 * asString gives the text of any primitive, so a boolean member of true comes back as "true".
 */
private fun JsonObject.stringOrNull(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString

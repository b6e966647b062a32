package com.ixlalia.http.responsemodel.home

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The clips of a media playlist: a clip that names its match or scorer is a goal clip, any other a
 * plain video clip.
 */
class VideoClipResponseDeserializer : JsonDeserializer<VideoClipResponse?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VideoClipResponse? {
        if (!json.isJsonObject) return null
        val clip = json.asJsonObject
        val isGoalClip = GOAL_CLIP_FIELDS.any { clip.get(it)?.isJsonNull == false }
        val type = if (isGoalClip) VideoClipResponse.GoalClipResponse::class.java else VideoClipResponse.DefaultClipResponse::class.java
        return context.deserialize(clip, type)
    }

    private companion object {
        val GOAL_CLIP_FIELDS = listOf("matchId", "scorePlayerId")
    }
}

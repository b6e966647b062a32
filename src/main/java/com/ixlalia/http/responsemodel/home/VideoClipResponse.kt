/*
 * Models a video clip item from a home-feed response as one of two concrete clip kinds that share
 * a common set of fields. Gson builds instances through VideoClipResponseDeserializer, which must
 * pick the subtype, since a sealed class cannot be instantiated directly.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.JsonAdapter

/**
 * Gson consults this annotation whenever it reads a VideoClipResponse, so that adapter replaces
 * reflective deserialization for this type.
 */
@JsonAdapter(VideoClipResponseDeserializer::class)
sealed class VideoClipResponse : BaseItemResponse() {

    /**
     * Overrides competitionId and description as non-null, narrowing the nullable abstract types.
     */
    data class GoalClipResponse(
        override val mediaid: String,
        override val language: String?,
        override val competitionId: String,
        override val title: String,
        override val sources: List<VideoSourceResponse>,
        override val thumbNailUrl: String,
        override val duration: Int,
        override val pubdate: String,
        override val description: String,
        val seasonId: String,
        val season: String,
        val matchId: String,
        val playerScoreSide: String,
        val clubAwayScore: Int,
        val clubHomeScore: Int,
        val minuteOfPlay: String,
        val playerNames: String,
        val playerImageUrl: String,
        val scorePlayerId: String
    ) : VideoClipResponse()

    /**
     * Keeps competitionId and description nullable, matching the abstract declarations.
     */
    data class DefaultClipResponse(
        override val mediaid: String,
        override val language: String?,
        override val competitionId: String?,
        override val title: String,
        override val sources: List<VideoSourceResponse>,
        override val thumbNailUrl: String,
        override val duration: Int,
        override val pubdate: String,
        override val description: String?
    ) : VideoClipResponse()


    /**
     * These shared abstract properties let callers read common fields without a type check.
     */
    abstract val mediaid: String
    abstract val language: String?
    abstract val competitionId: String?
    abstract val title: String
    abstract val sources: List<VideoSourceResponse>
    abstract val thumbNailUrl: String
    abstract val duration: Int
    abstract val pubdate: String
    abstract val description: String?
}

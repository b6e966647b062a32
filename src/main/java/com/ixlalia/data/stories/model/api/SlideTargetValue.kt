/*
 * Payloads carried by a slide target, one subclass per kind. The kinds with data hold the ids or
 * URL they need, and the rest are data objects with no fields.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.Serializable

// The "value" of a slide's target (SlideTarget), by target type.
@Serializable
sealed class SlideTargetValue {

    @Serializable
    data class ArticleSlideTargetValue(val articleURL: String) : SlideTargetValue()

    /**
     * All four ids are required: none has a default, so decoding fails if one is missing.
     */
    @Serializable
    data class MatchSlideTargetValue(
        val matchId: String,
        val matchDayId: String,
        val competitionId: String,
        val seasonId: String
    ) : SlideTargetValue()

    /**
     * The same ids as a match target but without matchId, and likewise all required.
     */
    @Serializable
    data class MatchDaySlideTargetValue(
        val matchDayId: String,
        val competitionId: String,
        val seasonId: String
    ) : SlideTargetValue()

    @Serializable
    data class EvratoSlideTargetValue(val eventId: String) : SlideTargetValue()

    @Serializable
    data object TableSlideTargetValue : SlideTargetValue()

    @Serializable
    data object VideoHubSlideTargetValue : SlideTargetValue()

    @Serializable
    data object GamesSlideTargetValue : SlideTargetValue()

    @Serializable
    data object UnknownTargetValue : SlideTargetValue()
}

/*
 * Closed set of slide target payloads, each carrying display text plus only the identifiers its
 * destination needs, so a when over the subtypes can be exhaustive.
 */
package com.ixlalia.data.stories.model.feature

sealed class SlideTargetData {
    /**
     * Every subtype must supply this, so callers can read the text without knowing the subtype.
     */
    abstract val text: String

    data class ArticleSlideTargetData(
        override val text: String,
        val articleUrl: String
    ) : SlideTargetData()

    data class EvratoTargetData(
        override val text: String,
        val eventId: String
    ) : SlideTargetData()

    data class VideoHubTargetData(
        override val text: String
    ) : SlideTargetData()

    data class TableTargetData(
        override val text: String
    ) : SlideTargetData()

    data class GamesTargetData(
        override val text: String
    ) : SlideTargetData()

    data class MatchDayTargetData(
        override val text: String,
        val matchDayId: String,
        val competitionId: String,
        val seasonId: String
    ) : SlideTargetData()

    /**
     * Holds the same three identifiers as MatchDayTargetData, plus matchId.
     */
    data class MatchTargetData(
        override val text: String,
        val matchId: String,
        val matchDayId: String,
        val competitionId: String,
        val seasonId: String
    ) : SlideTargetData()

}

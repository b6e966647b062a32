/*
 * Models where a story slide leads as a sealed hierarchy. Each case pairs display text with its
 * own SlideTargetValue subtype, and one fallback case has fixed contents. The base type is encoded
 * and decoded through SlideTargetSerializer instead of a generated polymorphic serializer.
 */
package com.ixlalia.data.stories.model.api

import com.ixlalia.data.stories.model.api.SlideTargetValue.ArticleSlideTargetValue
import com.ixlalia.data.stories.model.api.SlideTargetValue.GamesSlideTargetValue
import com.ixlalia.data.stories.model.api.SlideTargetValue.MatchDaySlideTargetValue
import com.ixlalia.data.stories.model.api.SlideTargetValue.MatchSlideTargetValue
import com.ixlalia.data.stories.model.api.SlideTargetValue.EvratoSlideTargetValue
import com.ixlalia.data.stories.model.api.SlideTargetValue.TableSlideTargetValue
import com.ixlalia.data.stories.model.api.SlideTargetValue.VideoHubSlideTargetValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serializer governs every property typed as SlideTarget, while the serial names
 * below apply when a case is serialized by its own type.
 */
@Serializable(with = SlideTargetSerializer::class)
sealed class SlideTarget {

    abstract val text: String
    /**
     * Each case narrows this to its own subtype, so holders of a specific case read a typed value
     * without casting.
     */
    abstract val value: SlideTargetValue

    @Serializable
    @SerialName("table")
    data class TableTarget(
        override val text: String, override val value: TableSlideTargetValue
    ) : SlideTarget()

    @Serializable
    @SerialName("matchday")
    data class MatchDayTarget(
        override val text: String, override val value: MatchDaySlideTargetValue
    ) : SlideTarget()

    @Serializable
    @SerialName("match")
    data class MatchTarget(
        override val text: String, override val value: MatchSlideTargetValue
    ) : SlideTarget()

    @Serializable
    @SerialName("games")
    data class GamesTarget(
        override val text: String,
        override val value: GamesSlideTargetValue
    ) : SlideTarget()

    @Serializable
    @SerialName("videos")
    data class VideoHubTarget(
        override val text: String,
        override val value: VideoHubSlideTargetValue
    ) : SlideTarget()

    @Serializable
    @SerialName("article")
    data class ArticleTarget(
        override val text: String,
        override val value: ArticleSlideTargetValue
    ) : SlideTarget()

    @Serializable
    @SerialName("evrato")
    data class EvratoTarget(
        override val text: String, override val value: EvratoSlideTargetValue
    ) : SlideTarget()

    /**
     * With no SerialName, its serial name defaults to the fully qualified class name.
     */
    @Serializable
    data object UnknownTarget : SlideTarget() {
        /**
         * Both properties are fixed, so this case carries no per-slide data.
         */
        override val text: String = ""
        override val value: SlideTargetValue.UnknownTargetValue = SlideTargetValue.UnknownTargetValue
    }

}

/*
 * Maps API story and slide models to feature data models and provides the list steps used by the
 * stories use case. toSlideDataList sends each slide through the background, content and target
 * mappers. filterOutUnknownSlideStories has to run before it, because the content mapper throws on
 * unknown content. One error story list is built lazily and put in front when the requested story
 * is missing.
 */
@file:JvmName("GetStoriesByIdsUseCaseKt")

package com.ixlalia.data.stories.usecases

import com.ixlalia.data.stories.model.api.Slide
import com.ixlalia.data.stories.model.api.SlideBackground
import com.ixlalia.data.stories.model.api.SlideContent
import com.ixlalia.data.stories.model.api.SlideTarget
import com.ixlalia.data.stories.model.api.Story
import com.ixlalia.data.stories.model.feature.ArticleContentData
import com.ixlalia.data.stories.model.feature.BackgroundData
import com.ixlalia.data.stories.model.feature.SlideData
import com.ixlalia.data.stories.model.feature.SlideTargetData
import com.ixlalia.data.stories.model.feature.StoryData

/**
 * Built on first access and reused afterwards, so every prepend shares the same list.
 */
private val errorStoryLazy = lazy { createErrorStoryList() }

private fun toSlideTargetData(slideTarget: SlideTarget) =
    when (slideTarget) {
        is SlideTarget.ArticleTarget ->
            SlideTargetData.ArticleSlideTargetData(
                slideTarget.text,
                slideTarget.value.articleURL
            )
        is SlideTarget.GamesTarget -> SlideTargetData.GamesTargetData(slideTarget.text)
        is SlideTarget.MatchDayTarget ->
            SlideTargetData.MatchDayTargetData(
                text = slideTarget.text,
                matchDayId = slideTarget.value.matchDayId,
                competitionId = slideTarget.value.competitionId,
                seasonId = slideTarget.value.seasonId
            )
        is SlideTarget.MatchTarget ->
            SlideTargetData.MatchTargetData(
                text = slideTarget.text,
                matchId = slideTarget.value.matchId,
                matchDayId = slideTarget.value.matchDayId,
                competitionId = slideTarget.value.competitionId,
                seasonId = slideTarget.value.seasonId
            )
        is SlideTarget.TableTarget -> SlideTargetData.TableTargetData(slideTarget.text)
        is SlideTarget.VideoHubTarget -> SlideTargetData.VideoHubTargetData(slideTarget.text)
        is SlideTarget.EvratoTarget ->
            SlideTargetData.EvratoTargetData(
                text = slideTarget.text,
                eventId = slideTarget.value.eventId
            )
        is SlideTarget.UnknownTarget -> null
    }

/**
 * Keeps input order and length; every slide becomes an article slide, and an absent or unknown
 * target yields a null target.
 */
internal fun toSlideDataList(slides: List<Slide>) =
    slides.map {
        SlideData.ArticleSlideData(
            it.id,
            toImageBackgroundData(it.background),
            toArticleContentData(it.slideContent),
            it.shareURL,
            it.target?.let { st -> toSlideTargetData(st) }
        )
    }

private fun toArticleContentData(slideContent: SlideContent) =
    when (slideContent) {
        is SlideContent.HeadlineAndTextSlideContent ->
            ArticleContentData.HeadlineAndTextContentData(
                slideContent.value.text,
                slideContent.value.headline
            )
        is SlideContent.QuoteSlideContent ->
            ArticleContentData.QuoteContentData(slideContent.value.text, slideContent.value.author)
        is SlideContent.UnknownSlideContent ->
            throw IllegalArgumentException("Can not map unknown slide content type!")
    }

private fun toImageBackgroundData(slideBackground: SlideBackground) =
    BackgroundData.ImageBackgroundData(
        slideBackground.slideImage.url,
        slideBackground.slideImage.altText ?: ""
    )

internal fun List<StoryData.ArticleStoryData>.prependErrorStoryIfMissing(id: String?) =
    if (any { it.id == id }) this else errorStory + this

private fun createErrorStoryList() =
    listOf(
        StoryData.ErrorStoryData(
            "error",
            listOf(SlideData.ErrorSlideData("error"))
        )
    )

val errorStory: List<StoryData>
    get() = errorStoryLazy.value

/**
 * Drops a whole story if even one slide has unknown content; a story with no slides is kept.
 */
internal fun List<Story>.filterOutUnknownSlideStories() =
    this.filter { it.slides.none { it.slideContent is SlideContent.UnknownSlideContent } }

/*
 * Sealed with two cases, a story id or a URL, so a when expression over it can cover every case.
 */
package com.ixlalia.model.story

sealed class StoryCarouselContent {
    data class Story(val storyId: String) : StoryCarouselContent()
    data class WebArticle(val url: String) : StoryCarouselContent()
}

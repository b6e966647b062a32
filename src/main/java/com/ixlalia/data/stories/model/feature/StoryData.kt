/*
 * Story variants that each hold only their own slide kind but expose slides generically.
 */
package com.ixlalia.data.stories.model.feature

sealed class StoryData {
    abstract val id: String
    /**
     * Subtypes narrow this to one SlideData subtype, which compiles because Kotlin's List is
     * covariant.
     */
    abstract val slideData: List<SlideData>

    data class ArticleStoryData(
        override val id: String,
        override val slideData: List<SlideData.ArticleSlideData>
    ) : StoryData()

    data class ErrorStoryData(
        override val id: String,
        override val slideData: List<SlideData.ErrorSlideData>
    ) : StoryData()
}

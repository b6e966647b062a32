/*
 * Models slides keyed by id: ErrorSlideData holds only the id, while ArticleSlideData adds
 * background and content, with share URL and target both nullable.
 */
package com.ixlalia.data.stories.model.feature

sealed class SlideData {

    abstract val id: String

    data class ErrorSlideData(
        override val id: String
    ) : SlideData()

    data class ArticleSlideData(
        override val id: String,
        val backgroundData: BackgroundData,
        val content: ArticleContentData,
        val shareURL: String?,
        val slideTargetData: SlideTargetData?
    ) : SlideData()
}

/*
 * Models article slide content as a closed set; every variant carries body text, plus either a
 * headline or a quote author.
 */
package com.ixlalia.data.stories.model.feature

sealed class ArticleContentData {

    abstract val text: String

    data class HeadlineAndTextContentData(
        override val text: String,
        val headline: String
    ) : ArticleContentData()

    data class QuoteContentData(
        override val text: String,
        val author: String
    ) : ArticleContentData()
}

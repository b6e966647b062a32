/*
 * Event types the article screen hands to its view model; the one variant records an article view.
 */
package com.ixlalia.article

sealed class ArticleEvent {
    data class ArticleViewEvent(
        val articleUrl: String,
        val screenName: String,
        val mediaId: String,
        val mediaTitle: String,
        val mediaType: String,
        val triggerSource: String
    ) : ArticleEvent()
}

/*
 * Callback contract for taps on home screen items: it adds video, game, story, article, table row
 * and teaser handlers to the match and forward-button listeners it extends. Handlers receive the
 * ids, URLs and flags they need to act, such as a story's clicked slide and media position,
 * whether an article was recommended, whether login is required, and a web view teaser's
 * call-to-action type.
 */
package com.ixlalia.home

import com.ixlalia.match.MatchItemClickListener
import com.ixlalia.model.TableRow
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.model.home.ArticleItem
import com.ixlalia.model.home.CtaType
import com.ixlalia.model.home.VideoItem
import com.ixlalia.stories.analytics.StoryMediaType

interface HomeItemClickListener :
    MatchItemClickListener,
    ForwardButtonClickListener {

    fun onVideoClick(video: VideoItem)

    fun onGamePlayNowClick(
        gameId: String,
        gameHandlerID: String?,
        gameUrl: String,
        gameFeatures: List<GameFeatureData>?
    )

    fun onStoryClick(
        storyIds: List<String>,
        clickedSlideId: String,
        mediaTitle: String,
        mediaId: String,
        mediaPosition: Int,
        mediaType: StoryMediaType
    )

    fun onArticleClick(article: ArticleItem, isRecommended: Boolean)

    fun onArticleSlideClick(contentUrl: String, mediaTitle: String, mediaId: String, mediaPosition: Int)

    fun onTableRowClick(
        tableRow: TableRow
    )

    fun onEvratoTeaserClick(id: String, eventId: String, isLoginRequired: Boolean)

    fun onWebViewTeaserClick(teaserId: String, teaserUrl: String, isLoginRequired: Boolean, ctaType: CtaType)
}

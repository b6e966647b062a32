/*
 * Shows a full-size horizontal pager of slides built from a list of story items, with a row of
 * page dots laid over its bottom centre. The list size sets the page count, and each page picks a
 * tablet or compact image for its slide. A tap anywhere on the pager sends the item on the current
 * page to the story or article callback, depending on its content type, with a 1-based position.
 * An effect calls onRefresh and jumps back to the first page when it returns true.
 */
package com.ixlalia.home.articles.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixlalia.model.story.StoryCarouselContent
import com.ixlalia.model.story.StoryDataItem
import com.ixlalia.stories.analytics.StoryMediaType
import com.ixlalia.ui.compose.theme.DflColor
import com.ixlalia.ui.compose.util.clickableWithRipple
import com.ixlalia.ui.compose.util.isTablet

@Composable
fun ArticleCarousel(
    articleStories: List<StoryDataItem>,
    onRefresh: () -> Boolean,
    onArticleClick: (
        url: String,
        title: String,
        editorialNumber: String,
        articlePosition: Int,
    ) -> Unit,
    onStoryClick: (
        allStories: List<String>,
        clickedStory: String,
        storyTitle: String,
        storyId: String,
        articlePosition: Int,
        mediaType: StoryMediaType,
    ) -> Unit,
) {
    // The page count lambda reads the list size, so an empty list gives a pager with zero pages.
    val pagerState = rememberPagerState {
        articleStories.storyCount()
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Keyed on the onRefresh instance, so the effect runs on first composition and again
        // whenever a different lambda is passed in.
        LaunchedEffect(onRefresh) {
            if (onRefresh()) {
                pagerState.scrollToPage(0)
            }
        }
        // The click is set on the whole pager rather than on each page, so the handler works out
        // the item from currentPage at tap time. One page beyond the viewport on each side is kept
        // composed.
        HorizontalPager(state = pagerState, modifier = Modifier
            .clickableWithRipple {
                onCarouselPageClick(
                    articleStories = articleStories,
                    pagerState = pagerState,
                    onStoryClick = onStoryClick,
                    onArticleClick = onArticleClick,
                )
            },
            beyondViewportPageCount = 1) { page ->
            val storyDataItem = articleStories[page]
            // If images or the chosen variant is null, the slide gets an empty URL and a null
            // description.
            val images = if (isTablet()) {
                storyDataItem.images?.regularImage
            } else {
                storyDataItem.images?.compactImage
            }
            ArticleSlide(imageUrl = images?.url.orEmpty(),
                imageDescription = images?.description,
                articleTitle = storyDataItem.text,
                modifier = Modifier.fillMaxSize())
        }
        PagerIndicator(pagerState)
    }
}

private fun List<StoryDataItem>.storyCount() = size

/**
 * Indexes the list with pagerState.currentPage, so the list must still hold an item at that index
 * when the tap happens.
 */
private fun onCarouselPageClick(
    articleStories: List<StoryDataItem>,
    pagerState: PagerState,
    onStoryClick: (
        allStories: List<String>,
        clickedStory: String,
        storyTitle: String,
        storyId: String,
        articlePosition: Int,
        mediaType: StoryMediaType,
    ) -> Unit,
    onArticleClick: (
        url: String,
        title: String,
        editorialNumber: String,
        articlePosition: Int,
    ) -> Unit,
) {
    val currentPageItem = articleStories[pagerState.currentPage]
    when (val content = currentPageItem.content) {
        is StoryCarouselContent.Story -> {
            // The first argument holds the storyIds of every Story item in list order, with web
            // articles skipped. The current storyId is passed both as the clicked story and as the
            // id. For example, a tap on page index 2 reports position 3.
            onStoryClick(
                articleStories
                    .map { it.content }
                    .filterIsInstance<StoryCarouselContent.Story>()
                    .map { it.storyId },
                content.storyId,
                currentPageItem.text.orEmpty(),
                content.storyId,
                pagerState.currentPage.plus(1),
                StoryMediaType.STORY_MEDIA_TYPE,
            )
        }

        is StoryCarouselContent.WebArticle -> {
            // A null title or editorial number is sent as an empty string. The position is
            // 1-based, as in the story branch.
            onArticleClick(
                content.url,
                currentPageItem.text.orEmpty(),
                currentPageItem.editorialNumber.orEmpty(),
                pagerState.currentPage.plus(1)
            )
        }
    }
}

@Composable
private fun PagerIndicator(pagerState: PagerState) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one 12dp circle per page, white for the current page and light gray for the rest.
        // With three pages and currentPage 1, only the middle dot is white.
        repeat(pagerState.pageCount) { iteration ->
            val color = if (pagerState.currentPage == iteration) {
                DflColor.white
            } else {
                DflColor.lightGray
            }
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(12.dp)
            )
        }
    }
}

/*
 * Shows a home-list article carousel cell as Jetpack Compose content inside a RecyclerView, using
 * the AdapterDelegates library. The delegate claims positions that hold an ArticleCarousel cell
 * and creates a ComposeView-backed holder. On bind, it gives the cell's stories, a refresh
 * supplier and both click callbacks to the ArticleCarousel composable.
 */
package com.ixlalia.home.articles.carousel

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.R
import com.ixlalia.home.HomeItemCell
import com.ixlalia.model.story.StoryDataItem
import com.ixlalia.stories.analytics.StoryMediaType
import com.ixlalia.ui.view.util.convertDpToPixel
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.math.roundToInt

private typealias ArticleCarouselItem = HomeItemCell.ArticleCarousel

class ArticleCarouselAdapterDelegate(
    private val onArticleClick: (String, String, String, Int) -> Unit,
    private val onStoryClick: (List<String>, String, String, String, Int, StoryMediaType) -> Unit
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int) =
        items[position] is ArticleCarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (parent.height - context.convertDpToPixel(40f).roundToInt())
            )
        }

        return ArticleCarouselViewHolder(onArticleClick, onStoryClick, composeView)
    }

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as ArticleCarouselItem
        (holder as ArticleCarouselViewHolder).bind(item.articleCarouselItem) {
            item.refresh
        }
    }

    class ArticleCarouselViewHolder(
        internal val onArticleClick: (String, String, String, Int) -> Unit,
        internal val onStoryClick: (List<String>, String, String, String, Int, StoryMediaType) -> Unit,
        private val composeView: ComposeView
    ) : RecyclerView.ViewHolder(composeView) {

        fun bind(articleStories: List<StoryDataItem>, onRefresh: () -> Boolean) {
            // With an empty list the view is left unchanged, so a recycled holder keeps the
            // content it showed before.
            if (articleStories.isNotEmpty()) {
                composeView.apply {
                    id = R.id.article_story_carousel_view
                    setContent {
                        ArticleCarousel(
                            articleStories,
                            onRefresh,
                            onArticleClick,
                            onStoryClick
                        )
                    }
                }
            }
        }
    }
}

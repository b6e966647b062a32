/*
 * Binds an article cell to the snippet view: sets image and teaser text, applies base-class layout
 * adjustments when shown as a recommendation, and routes item clicks to the listener with the
 * article and that flag.
 */
package com.ixlalia.home.articles.article

import com.ixlalia.databinding.SnippetArticleBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.home.delegates.RecommendationViewHolder
import com.ixlalia.ui.view.util.setArticleImageUrl

class ArticleViewHolder(
    private val binding: SnippetArticleBinding,
    private val listener: HomeItemClickListener
) : RecommendationViewHolder(binding.root) {

    fun bind(articleItemCell: HomeItemCell.Article, forRecommendations: Boolean) {

        if (forRecommendations) {
            binding.root.updateContainerParams()
            binding.articleTeaserText.updateTextViewParams()
        }

        binding.articleTeaserImage.setArticleImageUrl(articleItemCell.article.imageUrl)
        binding.articleTeaserText.setText(articleItemCell.article.text)

        // The lambda captures this cell and flag, so the click reports the item bound here.
        setOnItemClick { dispatchArticleClick(articleItemCell, forRecommendations) }
    }

    private fun dispatchArticleClick(toDisplay: HomeItemCell.Article, forRecommendations: Boolean) {
        listener.onArticleClick(toDisplay.article, forRecommendations)
    }
}

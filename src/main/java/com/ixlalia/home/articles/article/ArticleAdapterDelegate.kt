/*
 * Adapter delegate that claims Article cells in a mixed item list, inflates the article snippet
 * layout into an ArticleViewHolder wired to the click listener, and binds each cell with the
 * delegate's recommendation flag.
 */
package com.ixlalia.home.articles.article

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixlalia.databinding.SnippetArticleBinding
import com.ixlalia.home.HomeItemCell
import com.ixlalia.home.HomeItemClickListener
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ArticleAdapterDelegate(
    private val listener: HomeItemClickListener,
    private val forRecommendations: Boolean = false
) :
    AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean {
        return items[position] is HomeItemCell.Article
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ArticleViewHolder(
            SnippetArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    /**
     * The casts hold because isForViewType routed only Article cells here and onCreateViewHolder
     * built an ArticleViewHolder; payloads are ignored, so every bind is a full bind.
     */
    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ArticleViewHolder).bind(items[position] as HomeItemCell.Article, forRecommendations)
    }
}

/*
 * Backs the recommendations carousel with an adapter that replaces its whole list on each update.
 * View types, view creation and binding are passed to an adapter-delegates manager, which picks
 * whichever registered delegate claims each position. Both the article delegate and the video
 * delegate are created with forRecommendations set to true.
 */
package com.ixlalia.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.home.articles.article.ArticleAdapterDelegate
import com.ixlalia.home.delegates.VideoAdapterDelegate
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/** The pages (recommended articles and videos) of the recommendations carousel. */
class RecommendationsAdapter(
    listener: HomeItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegates are tried in the order they are added here.
     */
    private val delegatesManager = AdapterDelegatesManager<List<ItemCell>>().apply {
        addDelegate(ArticleAdapterDelegate(listener, forRecommendations = true))
        addDelegate(VideoAdapterDelegate(listener, forRecommendations = true))
    }

    private var items: List<HomeItemCell> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setRecommendationsItems(recommendations: List<HomeItemCell>) {
        // Keeps the given list itself, without copying it; later changes to that list reach the
        // view only after another call here.
        items = recommendations
        // There is no diffing, so every visible page is rebound on each update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }
}

/*
 * Hosts the Compose games carousel inside the feed's RecyclerView. Each holder wraps a
 * ComposeView, and bind() sets its content to the carousel with the cell's items. The click
 * callback is passed through unchanged.
 */
package com.ixlalia.home.delegates

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.home.HomeItemCell
import com.ixlalia.model.game.GameFeatureData
import com.ixlalia.more.games.HomeGamesCarousel
import com.ixlalia.viewcomponents.ItemCell
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The carousel of games; a tap on a game calls [onGameClick] with its id, handler id, url and features. */
class GamesCarouselAdapterDelegate(
    private val onGameClick: (gameId: String, gameHandlerId: String?, gameUrl: String, list: List<GameFeatureData>?) -> Unit
) : AdapterDelegate<List<ItemCell>>() {

    override fun isForViewType(items: List<ItemCell>, position: Int): Boolean =
        items[position] is HomeItemCell.GamesCarousel

    /**
     * Creates one ComposeView per holder; the same view is reused whenever the holder is rebound.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GamesCarouselViewHolder(ComposeView(parent.context), onGameClick)

    override fun onBindViewHolder(
        items: List<ItemCell>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as GamesCarouselViewHolder).bind(items[position] as HomeItemCell.GamesCarousel)
    }

    class GamesCarouselViewHolder(
        private val composeView: ComposeView,
        private val onGameClick: (String, String?, String, List<GameFeatureData>?) -> Unit
    ) : RecyclerView.ViewHolder(composeView) {

        fun bind(cell: HomeItemCell.GamesCarousel) {
            // Calling setContent again on rebind replaces the composition's content, so the
            // carousel shows the new cell's items.
            composeView.setContent {
                HomeGamesCarousel(composeView.context, cell.gamesCarouselItems, onGameClick)
            }
        }
    }
}

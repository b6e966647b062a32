/*
 * Renders one game as a plain lazy list row. invoke hands the item scope to renderItem, which
 * passes the game's data, its resolved title and accessibility strings and the click listener to
 * GameItemView, with no wrapper setting a width.
 */
package com.ixlalia.more.games

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixlalia.model.game.GameDataItem
import com.ixlalia.ui.compose.util.isTablet
import com.ixlalia.util.getStringResource

@Suppress("ktlint:standard:function-naming")
internal class ListItem(
    private val item: GameDataItem,
    private val context: Context,
    private val function: GameClickedListener,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        scope.renderItem()
    }

    @Composable
    fun LazyItemScope.renderItem() {
        GameItemView(
            gameId = item.gameId,
            imageUrl = if (isTablet()) item.gameImages.regular else item.gameImages.compact,
            accessibilityDescription = context.getStringResource(item.accessibilityDescription),
            gameTitle = context.getStringResource(item.titleStringRes),
            features = item.gameFeatures,
            subtitle = item.gameHandlerID,
            gameUrl = item.gameUrl,
            onGameClick = function,
        )
    }
}

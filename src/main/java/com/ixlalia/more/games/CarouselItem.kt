/*
 * Renders one game as a lazy list entry. invoke hands the item scope to renderItem, which sizes a
 * Column and passes the game's data, its resolved strings and the click listener to GameItemView.
 */
package com.ixlalia.more.games

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixlalia.model.game.GameDataItem
import com.ixlalia.ui.compose.util.isTablet
import com.ixlalia.util.getStringResource

@Suppress("ktlint:standard:function-naming")
internal class CarouselItem(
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
        // Tablets get a fixed width of 370 dp. Other devices fill the full width of the lazy
        // list's parent.
        val modifier =
            if (isTablet()) {
                Modifier.width(370.dp)
            } else {
                Modifier.fillParentMaxWidth()
            }
        Column(modifier = modifier) {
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
}

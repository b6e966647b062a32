/*
 * Links each game variant to an optional handler id and the string resources it uses for sharing.
 * Only Pick5 sets a handler id; Fallback keeps the default null.
 */
package com.ixlalia.more.games

import androidx.annotation.StringRes
import com.ixlalia.ui.R

sealed class GameValues(
    val handlerId: String? = null,
    @param:StringRes val shareText: Int,
    @param:StringRes val shareUrl: Int,
) {
    data object Pick5 : GameValues(
        handlerId = "dflpick5",
        shareText = R.string.game_pick5_feature_share_text,
        shareUrl = R.string.game_pick5_feature_share_url,
    )

    data object Fallback : GameValues(
        shareText = R.string.game_feature_share_text_default,
        shareUrl = R.string.game_feature_share_url_default,
    )
}

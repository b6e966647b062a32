/*
 * Holds a ComposeView that renders one teaser.
 */
package com.ixlalia.home.teaser

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ixlalia.model.home.CtaType
import com.ixlalia.model.home.TeaserItem

class TeaserViewHolder(
    private val composeView: ComposeView,
    private val onWebViewTeaserClick: (String, String, Boolean, CtaType) -> Unit,
    private val onEvratoTeaserClick: (String, String, Boolean) -> Unit
) : RecyclerView.ViewHolder(composeView) {
    /**
     * Each bind replaces the whole composition with a Teaser for the new item, so a recycled
     * holder shows only the latest teaser and sends clicks to the constructor callbacks.
     */
    fun bind(teaser: TeaserItem) {
        composeView.setContent {
            Teaser(
                teaser,
                onWebViewTeaserClick,
                onEvratoTeaserClick
            )
        }
    }
}

/*
 * Models a social media row, exposing its first value as the handle and mapping its icon name to a
 * drawable.
 */
package com.ixlalia.model.club

import androidx.annotation.DrawableRes
import com.ixlalia.model.home.BaseItem
import com.ixlalia.ui.R

data class SocialMediaRow(
    val type: String,
    val key: String,
    val link: String?,
    val value: List<String>,
    val icon: String,
) : BaseItem() {

    val handle
        get() = value.firstOrNull() ?: ""

    /**
     * Icon names without a match yield -1, which is no drawable id.
     */
    @get:DrawableRes
    val imageResource: Int
        get() = when (icon) {
            "twitter" -> R.drawable.ic_x
            "instagram" -> R.drawable.ic_instagram
            "facebook" -> R.drawable.ic_facebook
            else -> -1
        }
}

/*
 * Models the two video carousel item kinds, each carrying a HubPlaylist. The shorts variant adds
 * an optional string resource for a link label.
 */
package com.ixlalia.viewcomponents.video

import androidx.annotation.StringRes
import com.ixlalia.videos.hub.HubPlaylist
import com.ixlalia.viewcomponents.ItemCell

sealed class VideoItemCell(open val playlist: HubPlaylist) : ItemCell() {

    data class RegularVideoCarousel(override val playlist: HubPlaylist) : VideoItemCell(playlist)

    data class ShortsCarousel(override val playlist: HubPlaylist,
                              @StringRes val toAllLinkText: Int?) : VideoItemCell(playlist)
}

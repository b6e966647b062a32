/*
 * Immutable video hub screen state: the load status, the carousel cells and a refresh flag.
 */
package com.ixlalia.videos.hub

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.viewcomponents.video.VideoItemCell

public data class VideoHubViewState(
    override val state: State,
    val videoHubItemCells: List<VideoItemCell>, val isRefreshing: Boolean? = false
) : ViewState

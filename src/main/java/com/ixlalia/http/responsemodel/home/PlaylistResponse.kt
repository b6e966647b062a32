/*
 * Holds one page of video clips, with hasNext and offset for fetching further pages.
 */
package com.ixlalia.http.responsemodel.home

data class PlaylistResponse(
        val title: String?,
        val description: String?,
        val clips: List<VideoClipResponse>,
        val hasNext: Boolean,
        val offset: Int
): BaseItemResponse()

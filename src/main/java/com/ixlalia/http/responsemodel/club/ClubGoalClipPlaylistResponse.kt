/*
 * Feed item type that carries only the URL of a club goal-clip playlist.
 */
package com.ixlalia.http.responsemodel.club

import com.ixlalia.http.responsemodel.home.BaseItemResponse

data class ClubGoalClipPlaylistResponse(val playlistUrl: String) : BaseItemResponse()

/*
 * Gson model for one hub playlist entry: type, playlist link and order.
 */
package com.ixlalia.videos.hub

import com.google.gson.annotations.SerializedName

data class HubPlaylistResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("playlistLink")
    val playlistLink: String,
    @SerializedName("orderId")
    val orderId: Int
)

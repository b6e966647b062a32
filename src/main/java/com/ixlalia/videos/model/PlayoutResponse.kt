package com.ixlalia.videos.model

import com.google.gson.annotations.SerializedName

/**
 * Video clip playout URL response object
 */
data class PlayoutResponse(
    @SerializedName("mpd") val dashMpdUrl: String,
    @SerializedName("drmToken") val drmToken: String,
    @SerializedName("m3u8") val m3u8Url: String
)

/*
 * Gson-mapped content link with a required type and an optional storyId and url; unlike the items,
 * it does not extend BaseItemResponse.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("type") val type: String,
    @SerializedName("storyId") val storyId: String?,
    @SerializedName("url") val url: String?
)

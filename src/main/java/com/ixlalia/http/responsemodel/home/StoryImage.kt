/*
 * One image, with a required url and an optional description.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

data class StoryImage(
        @SerializedName("url") val url: String,
        @SerializedName("description") val description: String?
): BaseItemResponse()

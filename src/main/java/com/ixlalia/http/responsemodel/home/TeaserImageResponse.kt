/*
 * Describes one teaser image, with a required url and an optional description.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

/**
 * Used for both the compact and regular variants in TeaserImagesResponse.
 */
data class TeaserImageResponse(
        @SerializedName("url") val url: String,
        @SerializedName("description") val description: String?
) : BaseItemResponse()

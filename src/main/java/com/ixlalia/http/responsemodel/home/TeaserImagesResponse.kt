/*
 * Groups two TeaserImageResponse variants of the same teaser image.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

/**
 * Both compact and regular are non-null, so both variants are expected.
 */
data class TeaserImagesResponse(
        @SerializedName("compact") val compact: TeaserImageResponse,
        @SerializedName("regular") val regular: TeaserImageResponse
) : BaseItemResponse()

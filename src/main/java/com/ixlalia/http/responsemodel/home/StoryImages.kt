/*
 * Pairs two optional image variants: JSON key "compact" fills storyImage and "regular" fills
 * regularImage.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

data class StoryImages(
        @SerializedName("compact") val storyImage: StoryImage?,
        @SerializedName("regular") val regularImage: StoryImage?
): BaseItemResponse()

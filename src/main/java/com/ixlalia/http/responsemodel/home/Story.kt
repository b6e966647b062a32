/*
 * Describes one story with optional images, content, text and editorial number, each read from the
 * JSON key of the same name.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

data class Story(
        @SerializedName("images") val images: StoryImages?,
        @SerializedName("content") val content: Content?,
        @SerializedName("text") val text: String?,
        @SerializedName("editorialNumber") val editorialNumber: String?
): BaseItemResponse()

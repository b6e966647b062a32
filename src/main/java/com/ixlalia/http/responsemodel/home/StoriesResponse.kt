/*
 * Wraps the list read from the JSON key "stories" as one feed item.
 */
package com.ixlalia.http.responsemodel.home

import com.google.gson.annotations.SerializedName

data class StoriesResponse(@SerializedName("stories") val stories: List<Story>): BaseItemResponse()

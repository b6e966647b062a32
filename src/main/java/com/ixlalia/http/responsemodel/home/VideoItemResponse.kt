/*
 * Holds one video entry's image and content links, text, publication date and duration.
 */
package com.ixlalia.http.responsemodel.home

data class VideoItemResponse(
    val imageUrl: String,
    val contentUrl: String,
    val text: String,
    val publishedDate: String,
    val duration: Int
) : BaseItemResponse()

/*
 * Describes one playable source; width, height and label may be null.
 */
package com.ixlalia.http.responsemodel.home

data class VideoSourceResponse(
    val fileUrl: String,
    val type: String,
    val width: Int?,
    val height: Int?,
    val label: String?
) : BaseItemResponse()

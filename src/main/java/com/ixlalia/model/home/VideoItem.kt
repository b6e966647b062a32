package com.ixlalia.model.home

/**
 * Duration is in seconds, and minutes are not capped: 125 gives "2:05", and 3725 gives "62:05".
 */
data class VideoItem(
    val imageUrl: String,
    val contentUrl: String,
    val text: String,
    val publishedDate: String,
    val duration: Int
) : BaseItem() {
    // Formats the duration in seconds as minutes:seconds
    fun userFacingDuration(): String =
        "%01d:%02d".format(duration / 60, duration % 60)
}

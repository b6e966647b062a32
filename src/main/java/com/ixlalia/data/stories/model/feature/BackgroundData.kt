/*
 * Describes a slide's backdrop; the only variant pairs an image URL with its alt text.
 */
package com.ixlalia.data.stories.model.feature

sealed class BackgroundData {

    data class ImageBackgroundData(
        val imageUrl: String,
        val altText: String
    ) : BackgroundData()
}

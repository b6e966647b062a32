/*
 * Holds quote text and its author; decoding needs both fields, since neither has a default.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.Serializable

@Serializable
data class QuoteContentValue(
    val text: String,
    val author: String
)

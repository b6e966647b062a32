/*
 * Holds a headline and body text; decoding needs both fields, since neither has a default.
 */
package com.ixlalia.data.stories.model.api

import kotlinx.serialization.Serializable

@Serializable
data class HeadlineAndTextContentValue(
    val headline: String,
    val text: String
)

package com.ixlalia.data.stories.model.api

import kotlinx.serialization.Serializable

// A type the app doesn't know is read as UNKNOWN (the client's Json coerces unknown enum values to the default).
@Serializable
enum class StoryType {
    ARTICLE,
    UNKNOWN
}

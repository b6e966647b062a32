/*
 * Enum whose single constant carries the media-type string "Story".
 */
package com.ixlalia.stories.analytics

enum class StoryMediaType(val value: String) {
    STORY_MEDIA_TYPE("Story"),
}

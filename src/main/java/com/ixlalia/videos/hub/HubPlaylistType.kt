/*
 * Lists hub playlist kinds, each matched by its id against a link's type string.
 */
package com.ixlalia.videos.hub

enum class HubPlaylistType(val id: String) {
    GOAL_CLIP("goalClip"),
    SHORT("short"),
    DEFAULT("default"),
    RECOMMENDED("recommended")
}

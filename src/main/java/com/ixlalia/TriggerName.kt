/*
 * Trigger names, each carrying the display string it maps to.
 */
package com.ixlalia

enum class TriggerName(val value: String) {
    CAROUSEL("Carousel"),
    DIRECT_LINK("Direct Link"),
    LIST("List"),
    PLAYER("Player")
}

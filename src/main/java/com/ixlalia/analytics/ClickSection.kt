package com.ixlalia.analytics

/**
 * The section of a screen in which a navigation item was clicked.
 */
sealed class ClickSection(override val value: String) : EventProperty {
    override val key: String = "click_section"

    data object MoreSection : ClickSection("More")
}

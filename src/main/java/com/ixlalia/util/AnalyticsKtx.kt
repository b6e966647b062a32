/*
 * Sends a "Navigation Click" analytics event whose properties are the screen name, the item name
 * and the click section, in that order.
 */
package com.ixlalia.util

import com.ixlalia.analytics.Analytics
import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.analytics.AnalyticsEventName
import com.ixlalia.analytics.ClickSection
import com.ixlalia.analytics.EventProperty
import com.ixlalia.analytics.ItemName

/**
 * Wraps the current screen's name as an event property under the key screen_name.
 */
private data class ScreenName(override val value: String) : EventProperty {
    override val key: String = "screen_name"
}

private data class NavigationClickEvent(
    override val properties: List<EventProperty>,
) : AnalyticsEvent {
    override val name: AnalyticsEventName = AnalyticsEventName("Navigation Click")
}

/** Tracks a click on the navigation item [itemName] in [clickSection] of the screen [currentScreenName]. */
fun Analytics.trackNavigationClick(
    currentScreenName: String,
    itemName: ItemName,
    clickSection: ClickSection,
) = trackEvent(NavigationClickEvent(listOf(ScreenName(currentScreenName), itemName, clickSection)))

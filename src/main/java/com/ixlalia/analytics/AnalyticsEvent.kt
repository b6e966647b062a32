package com.ixlalia.analytics

/**
 * An analytics event: its name and its properties.
 */
interface AnalyticsEvent {
    val name: AnalyticsEventName
    val properties: List<EventProperty>
}

@JvmInline
value class AnalyticsEventName(private val value: String) {
    fun get(): String = value
}

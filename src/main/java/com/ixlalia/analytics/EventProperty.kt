package com.ixlalia.analytics

/**
 * A key and value of an [AnalyticsEvent].
 */
interface EventProperty {
    val key: String
    val value: String?
}

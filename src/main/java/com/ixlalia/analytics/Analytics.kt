package com.ixlalia.analytics

/**
 * Tracks analytics events (implemented by analyticsImpl.AnalyticsProvider over its frameworks).
 */
interface Analytics {
    fun trackEvent(event: AnalyticsEvent)
}

package com.ixlalia.analytics

/**
 * An analytics back end that events are passed on to.
 */
interface AnalyticsFramework {
    fun trackEvent(event: AnalyticsEvent)
}

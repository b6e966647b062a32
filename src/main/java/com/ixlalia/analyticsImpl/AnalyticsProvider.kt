/*
 * Fans each tracked event out to every injected analytics backend, in list order.
 */
package com.ixlalia.analyticsImpl

import com.ixlalia.analytics.Analytics
import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.analytics.AnalyticsFramework
import org.koin.core.annotation.Singleton

@Singleton
class AnalyticsProvider(analyticsFrameworks: List<AnalyticsFramework>) : Analytics {
    private val frameworks = analyticsFrameworks

    /**
     * An empty list makes tracking a no-op, and an exception from one backend stops the ones after
     * it.
     */
    override fun trackEvent(event: AnalyticsEvent) = frameworks.forEach { it.trackEvent(event) }
}

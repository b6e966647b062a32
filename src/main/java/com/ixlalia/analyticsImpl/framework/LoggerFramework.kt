/*
 * Writes each event's name and properties to the Android debug log under the Analytics tag.
 */
package com.ixlalia.analyticsImpl.framework

import android.util.Log
import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.analytics.AnalyticsFramework
import org.koin.core.annotation.Singleton

@Singleton
class LoggerFramework : AnalyticsFramework {
    override fun trackEvent(event: AnalyticsEvent) {
        Log.d(
            "Analytics",
            "\uD83D\uDD75\uFE0F Tracking event: ${event.name.get()} - ${event.properties.associate { it.key to it.value }}"
        )
    }
}

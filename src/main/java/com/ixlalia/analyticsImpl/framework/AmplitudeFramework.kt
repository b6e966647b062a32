/*
 * Sends events to the Amplitude client, using the event name as the Amplitude event type.
 */
package com.ixlalia.analyticsImpl.framework

import com.amplitude.android.Amplitude
import com.ixlalia.analytics.AnalyticsEvent
import com.ixlalia.analytics.AnalyticsFramework
import org.koin.core.annotation.Singleton

@Singleton
class AmplitudeFramework(
    private val amplitude: Amplitude
) : AnalyticsFramework {
    override fun trackEvent(event: AnalyticsEvent) {
        // Properties are turned into a map, so with duplicate keys associate keeps only the last
        // value.
        amplitude.track(
            eventType = event.name.get(),
            eventProperties = event.properties.associate { it.key to it.value })
    }
}

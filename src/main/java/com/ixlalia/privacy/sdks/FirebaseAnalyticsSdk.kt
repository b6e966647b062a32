/*
 * Switches Firebase Analytics collection with performance consent, recording the choice through
 * persistence's tracking flag before changing the collection setting.
 */
package com.ixlalia.privacy.sdks

import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.provider.OneTrustCookieCategory
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsSdk(private val analytics: FirebaseAnalytics,
                           private val persistence: Persistence) : PrivacySdk {
    override val category get() = OneTrustCookieCategory.PERFORMANCE

    override fun disable() {
        // AmplitudeSdk calls these same persistence methods under a different consent category.
        persistence.disableTracking()
        analytics.setAnalyticsCollectionEnabled(false)
    }

    override fun enable() {
        persistence.enableTracking()
        analytics.setAnalyticsCollectionEnabled(true)
    }
}

/*
 * Ties Amplitude to marketing-and-analytics consent: each switch stores the tracking flag through
 * persistence and sets Amplitude's optOut to the opposite value.
 */
package com.ixlalia.privacy.sdks

import com.amplitude.android.Amplitude
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.provider.OneTrustCookieCategory

class AmplitudeSdk(private val amplitude: Amplitude,
                   private val persistence: Persistence) : PrivacySdk {
    override val category get() = OneTrustCookieCategory.MARKETING_AND_ANALYTICS

    override fun disable() {
        // FirebaseAnalyticsSdk calls the same persistence methods.
        persistence.disableTracking()
        amplitude.configuration.optOut = true
    }

    override fun enable() {
        persistence.enableTracking()
        amplitude.configuration.optOut = false
    }
}

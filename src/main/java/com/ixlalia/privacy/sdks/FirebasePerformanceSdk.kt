/*
 * Turns Firebase Performance Monitoring collection on or off with performance consent, through the
 * Firebase.performance extension. This class keeps no state.
 */
package com.ixlalia.privacy.sdks

import com.ixlalia.privacy.provider.OneTrustCookieCategory
import com.google.firebase.Firebase
import com.google.firebase.perf.performance

class FirebasePerformanceSdk : PrivacySdk {
    override val category get() = OneTrustCookieCategory.PERFORMANCE

    override fun disable() =
        Firebase.performance.setPerformanceCollectionEnabled(false)

    override fun enable() =
        Firebase.performance.setPerformanceCollectionEnabled(true)
}

/*
 * Turns Crashlytics collection on or off with performance consent. The shared instance is fetched
 * on each call, and nothing is kept locally.
 */
package com.ixlalia.privacy.sdks

import com.ixlalia.privacy.provider.OneTrustCookieCategory
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsSdk : PrivacySdk {
    override val category get() = OneTrustCookieCategory.PERFORMANCE

    override fun disable() =
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)

    override fun enable() =
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
}

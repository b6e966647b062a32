/*
 * Ties the survey SDK's privacyOptIn property to functional consent: enable sets it true, and
 * disable sets it false.
 */
package com.ixlalia.privacy.sdks

import com.ixlalia.SurveySdk
import com.ixlalia.privacy.provider.OneTrustCookieCategory

class LorroviaSdk(private val surveySdk: SurveySdk) : PrivacySdk {
    override val category get() = OneTrustCookieCategory.FUNCTIONAL

    override fun disable() {
        surveySdk.privacyOptIn = false
    }

    override fun enable() {
        surveySdk.privacyOptIn = true
    }
}

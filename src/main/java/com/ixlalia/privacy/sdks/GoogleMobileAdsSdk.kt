/*
 * Maps marketing-and-analytics consent onto ConsentAwareAdRequest's personalized-ads setting,
 * which this class only writes and never reads.
 */
package com.ixlalia.privacy.sdks

import com.ixlalia.ConsentAwareAdRequest
import com.ixlalia.privacy.provider.OneTrustCookieCategory

class GoogleMobileAdsSdk : PrivacySdk {
    override val category get() = OneTrustCookieCategory.MARKETING_AND_ANALYTICS

    override fun disable() = ConsentAwareAdRequest.setRequestPersonalizedAds(false)

    override fun enable() = ConsentAwareAdRequest.setRequestPersonalizedAds(true)
}

package com.ixlalia

import android.content.Context
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Builds the ad requests of the app: ads are personalised only while the user consents to it
 * (GoogleMobileAdsSdk switches this with the consent of its category).
 */
object ConsentAwareAdRequest {

    private var requestPersonalizedAds = false

    fun setRequestPersonalizedAds(personalized: Boolean) {
        requestPersonalizedAds = personalized
    }

    fun build(context: Context): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()
        if (!requestPersonalizedAds) {
            // "npa": non-personalised ads, as Google's consent guidelines name it
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("npa" to "1"))
        }
        return builder.build()
    }
}

// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, not served): an ad
// request as the app builds it (network extras such as the "npa" consent flag, custom targeting). The
// stand-in ad view loads nothing, so the request is only kept, never sent.
package com.google.android.gms.ads.admanager

import android.os.Bundle

class AdManagerAdRequest private constructor(
    val networkExtras: Map<Class<*>, Bundle>,
    val customTargeting: Map<String, String>,
) {

    fun getNetworkExtrasBundle(adapterClass: Class<*>): Bundle? = networkExtras[adapterClass]

    class Builder {
        private val networkExtras = linkedMapOf<Class<*>, Bundle>()
        private val customTargeting = linkedMapOf<String, String>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = apply {
            this.networkExtras[adapterClass] = networkExtras
        }

        fun addCustomTargeting(key: String, value: String): Builder = apply { customTargeting[key] = value }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(networkExtras.toMap(), customTargeting.toMap())
    }
}

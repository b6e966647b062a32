// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, not served): why
// an ad did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {

    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"

    companion object {
        const val ERROR_CODE_NO_FILL = 3
        const val DOMAIN = "com.google.android.gms.ads"
    }
}

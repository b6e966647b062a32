// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, not served): an ad
// service is not rebuilt. This is an empty view; loadAd tells the listener, on the main looper, that no
// ad was found (onAdFailedToLoad, code ERROR_CODE_NO_FILL).
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var sizes: Array<out AdSize> = emptyArray()

    private var destroyed = false

    fun setAdSizes(vararg adSizes: AdSize) {
        sizes = adSizes.copyOf()
    }

    val adSizes: Array<out AdSize> get() = sizes.copyOf()

    fun loadAd(adRequest: AdManagerAdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (!destroyed) {
                adListener?.onAdFailedToLoad(
                    LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill: ads are not served here", LoadAdError.DOMAIN),
                )
            }
        }
    }

    fun destroy() {
        destroyed = true
    }
}

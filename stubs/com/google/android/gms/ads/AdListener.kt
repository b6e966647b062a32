// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, not served): the
// callbacks of an ad view. The stand-in views only ever report onAdFailedToLoad.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() = Unit

    open fun onAdFailedToLoad(adError: LoadAdError) = Unit
}

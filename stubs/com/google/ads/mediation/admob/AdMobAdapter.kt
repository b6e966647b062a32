// Stand-in for the Google Mobile Ads AdMob adapter class (com.google.android.gms:play-services-ads, whose
// public classes are not served): the key under which an AdManagerAdRequest carries the AdMob network
// extras, e.g. the "npa" (non-personalised ads) consent flag.
package com.google.ads.mediation.admob

class AdMobAdapter

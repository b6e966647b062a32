// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, not served): the
// standard banner sizes, in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {

    override fun equals(other: Any?) = other is AdSize && other.width == width && other.height == height

    override fun hashCode() = 31 * width + height

    override fun toString() = "${width}x$height"

    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

/*
 * Single-channel connection task that can keep the last Listings handed to cache; listings stays
 * null until cache is called.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Listings

internal class ListingsConnectTask(
    channel: String,
    val caching: Boolean = false
) : ConnectTask(arrayListOf(channel)) {

    var isListening = false
    var listings: Listings? = null
        private set

    fun cache(listings: Listings) {
        this.listings = listings
    }

}

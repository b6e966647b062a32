/*
 * Predicate that matches a listings continuation handler when its channel equals the captured
 * channel and its handled flag is set.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.util.ContinuationHandler

internal class ConnectDataSourceListingsContinuationClosure3(private val channel: String) : (ContinuationHandler<Listings>) -> Boolean {
    override fun invoke(it: ContinuationHandler<Listings>) = it.channel.contentEquals(channel) && it.handled
}

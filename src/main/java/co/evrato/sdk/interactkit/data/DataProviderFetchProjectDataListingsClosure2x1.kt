/*
 * Suspend function object that loads a project's listings for a host and returns them after
 * passing them through the provider's delay message queue.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Listings
import kotlinx.coroutines.CoroutineScope

internal class DataProviderFetchProjectDataListingsClosure2x1(private val provider: DataProvider,
                                                              private val host: String,
                                                              private val projectId: String) : suspend (CoroutineScope) -> Listings {

    /**
     * getOrThrow rethrows a failed request's exception from invoke, so the queue only ever sees
     * fetched listings.
     */
    override suspend fun invoke(scope: CoroutineScope) = provider.delayMessageQueue.adaptListings(
        provider.listingsSource.requestListings(host, projectId).getOrThrow()
    )

}

/*
 * Source contract for fetching a project's listings and for turning live listing updates on or
 * off, with changes delivered through listener.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.models.Listings

interface ListingsSource : Source {
    var listener: ListingsSourceListener?
    suspend fun requestListings(host: String, projectId: String): Result<Listings>
    fun subscribeListingsUpdates(projectId: String)
    fun unsubscribeListingsUpdates(projectId: String)
}

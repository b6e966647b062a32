/*
 * Serves listings, project fields and elements by implementing three source contracts at once.
 * Listings requests run on the IO dispatcher and go through an in-memory cache keyed by projectId
 * and stamped with the fetch time. Project fields are fetched from ProjectService on every call.
 * Element requests return an empty list, and the subscribe calls do nothing here.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.data.ProjectService
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedDataSource : ListingsSource, ElementsSource, ProjectFieldsSource {
    override var elementListener: ElementsSourceListener? = null
    override var listener: ListingsSourceListener? = null

    /**
     * It is compared against a System.currentTimeMillis() difference, so it is in milliseconds: an
     * entry stored at 1000 and checked at 1061 gives 61 > 60, which is stale.
     */
    private val listingsTTL = 60L
    private var cachedListings = hashMapOf<String, Pair<Long, Listings>>()

    /**
     * A project with no cache entry counts as stale, so its first request always fetches.
     */
    private fun areListingsStale(projectId: String): Boolean = cachedListings[projectId]?.let {
        System.currentTimeMillis() - it.first > listingsTTL
    } ?: true

    override fun open(host: String) {}

    override suspend fun requestActiveElements(host: String, eventId: String): Result<ArrayList<Element>> {
        return Result.success(arrayListOf())
    }

    override suspend fun requestListings(host: String, projectId: String): Result<Listings> {
        return withContext(Dispatchers.IO) {
            if (areListingsStale(projectId)) {
                val result = ProjectService.requestListings(host, projectId)
                // Only successful results are cached. A failure is returned unchanged and leaves
                // any older entry in place.
                result.getOrNull()?.let {
                    cachedListings[projectId] = Pair(System.currentTimeMillis(), it)
                }
                return@withContext result
            } else {
                // Reached only when areListingsStale found a fresh entry, so the entry is expected
                // to be present.
                Result.success(cachedListings[projectId]!!.second)
            }
        }
    }

    override suspend fun requestProjectFields(
        host: String,
        projectId: String
    ): Result<HashMap<String, HashMap<String, Any?>>> {
        return withContext(Dispatchers.IO) {
            ProjectService.requestProjectFields(host, projectId)
        }
    }

    override fun subscribeElementUpdates(eventId: String) {}

    override fun unsubscribeElementUpdates(eventId: String) {}

    override fun subscribeListingsUpdates(projectId: String) {}

    /**
     * The projectId is not passed on; cancellation is delegated to ProjectService.
     */
    override fun unsubscribeListingsUpdates(projectId: String) {
        ProjectService.cancelListingsRequest()
    }
}

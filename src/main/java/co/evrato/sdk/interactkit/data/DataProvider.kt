/*
 * Routes project, listing, element and history requests to one of two backends chosen by a
 * retrieval mode, and feeds live updates into a delay queue. DataProvider owns a feed source, a
 * connect source and a history source. Listings and elements come from the feed source in
 * ON_DEMAND mode and from the connect source otherwise, while project fields always come from the
 * feed source. Listing and poll callbacks from the sources are wrapped as DelayMessage entries and
 * added to the shared queue. Calling set with a new mode unsubscribes the old listings source
 * before it swaps sources and registers listeners again.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.RetrievalMode
import co.evrato.sdk.interactkit.data.source.ConnectDataSource
import co.evrato.sdk.interactkit.data.source.ElementsSource
import co.evrato.sdk.interactkit.data.source.ElementsSourceListener
import co.evrato.sdk.interactkit.data.source.FeedDataSource
import co.evrato.sdk.interactkit.data.source.HistoryDataSource
import co.evrato.sdk.interactkit.data.source.HistorySource
import co.evrato.sdk.interactkit.data.source.ListingsSource
import co.evrato.sdk.interactkit.data.source.ListingsSourceListener
import co.evrato.sdk.interactkit.data.source.ProjectFieldsSource
import co.evrato.sdk.interactkit.data.source.StateResolver
import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.util.DelayMessage
import co.evrato.sdk.interactkit.util.DelayMessageQueue
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DataProvider(
    val connect: ConnectKitAPI,
    internal val delayMessageQueue: DelayMessageQueue
) : ListingsSourceListener, ElementsSourceListener {

    private val feedDataSource = FeedDataSource()
    private val connectDataSource = ConnectDataSource(connect)
    private val stateResolver = StateResolver()
    private val historySource: HistorySource = HistoryDataSource()

    var mode: RetrievalMode = RetrievalMode.LIVE
        private set

    /**
     * Property initializers run in declaration order, so mode is already LIVE here and this always
     * picks connectDataSource at construction.
     */
    internal var listingsSource: ListingsSource = if (mode == RetrievalMode.ON_DEMAND) feedDataSource else connectDataSource
        private set

    private var elementsSource: ElementsSource = if (mode == RetrievalMode.ON_DEMAND) feedDataSource else connectDataSource

    internal var projectFieldsSource: ProjectFieldsSource = feedDataSource
        private set

    /**
     * Runs after the source properties above are assigned, so the listeners are registered on the
     * sources that were actually chosen.
     */
    init {
        listingsSource.setListener(this)
        elementsSource.setElementListener(this)
    }

    override fun didUpdateListings(message: Message) {
        delayMessageQueue.add(DelayMessage(message))
    }

    suspend fun fetchProjectData(
        host: String,
        projectId: String
    ): Result<Pair<Listings, HashMap<String, HashMap<String, Any?>>?>> =
        withContext(Dispatchers.Main) {
            try {
                // Runs at the same time as the fields request below. A failure here is rethrown by
                // await and turned into Result.failure by the catch.
                val listings = async(block = DataProviderFetchProjectDataListingsClosure2x1(this@DataProvider, host, projectId))
                // Project fields are optional: a failed request yields null
                val fields = async {
                    projectFieldsSource.requestProjectFields(host, projectId).getOrNull()
                }

                val result = listings.await() to fields.await()

                // Reached only when both awaits succeed, so a failed fetch never subscribes to
                // listing updates.
                listingsSource.subscribeListingsUpdates(projectId)
                Result.success(result)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun getElements(host: String, eventId: String): ArrayList<Element> {
        val elements = arrayListOf<Element>()

        // Failures propagate to the caller through getOrThrow. Because active elements are
        // requested first, history is not requested when that call fails.
        val activeElements = elementsSource.requestActiveElements(host, eventId).getOrThrow()

        val historyResponse = historySource.requestHistory(host, eventId).getOrThrow()


        for (it in historyResponse.timeLine) {

            // Each timeline entry is parsed into an Element with its own Gson instance. Active
            // elements are appended after all history entries.
            elements.add(Gson().fromJson<Element>(it, Element::class.java))
        }

        elements.addAll(activeElements)

        // Lists with zero or one element are returned without sorting.
        if (elements.size > 1) {
            elements.sortWith(DataProviderGetElementsInlinedSortByDescendingClosure())
        }

        return elements
    }

    suspend fun getHistory(host: String, eventId: String): History {
        return historySource.requestHistory(host, eventId).getOrThrow()
    }

    override fun onCorrectAnswerReveal(eventId: String, poll: Poll) {
        // The string tag tells queue consumers which poll event this is: "reveal", "stop" or "fb".
        delayMessageQueue.add(DelayMessage("reveal", poll))
    }

    override fun onPollStop(eventId: String, poll: Poll) {
        delayMessageQueue.add(DelayMessage("stop", poll))
    }

    override fun onUpdatePollResults(eventId: String, poll: Poll) {
        delayMessageQueue.add(DelayMessage("fb", poll))
    }

    suspend fun requestProjectFields(
        host: String,
        id: String
    ): HashMap<String, HashMap<String, Any?>>? {
        // Unlike getHistory, a failed request gives null here instead of throwing.
        return projectFieldsSource.requestProjectFields(host, id).getOrNull()
    }

    fun set(mode: RetrievalMode, projectId: String) {
        // Setting the current mode again is a no-op, and projectId is then ignored.
        if (this.mode != mode) {
            // The unsubscribe goes to the outgoing source, before the assignments below replace
            // it.
            listingsSource.unsubscribeListingsUpdates(projectId)

            if (mode == RetrievalMode.ON_DEMAND) {
                listingsSource = feedDataSource
                projectFieldsSource = feedDataSource
                elementsSource = feedDataSource
            } else {
                listingsSource = connectDataSource
                projectFieldsSource = feedDataSource
                elementsSource = connectDataSource
            }

            listingsSource.setListener(this)
            elementsSource.setElementListener(this)
            this.mode = mode
        }
    }
}

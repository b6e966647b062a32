/*
 * Turns ConnectKit's subscribe-and-wait messaging into suspending requests for listings and event
 * elements. A request first waits for the connection, then subscribes to channels and records a
 * ConnectTask together with a ContinuationHandler keyed by channel or event id. Incoming
 * "listings" and "create" messages fill the matching task, and an "eoc" message resumes the
 * waiting continuation with what the task has gathered. The task then stays registered for live
 * updates until it is removed, and removing the last task closes the connection. Poll callbacks
 * reach elementListener only for event tasks marked as listening.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.data.ConnectTask
import co.evrato.sdk.interactkit.data.EventConnectTask
import co.evrato.sdk.interactkit.data.ListingsConnectTask
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.util.ContinuationHandler
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A data source implementation that utilizes [ConnectKitAPI] and [ConnectKitListener]
 * to receive listings and event elements from ConnectKit.
 */
class ConnectDataSource(val connect: ConnectKitAPI) : ListingsSource, ElementsSource, ConnectKitListener {
    override var listener: ListingsSourceListener? = null
    override var elementListener: ElementsSourceListener? = null

    /**
     * Every subscription that is still loading or listening; remove() closes the connection once
     * this list becomes empty.
     */
    private var tasks = ArrayList<ConnectTask>()
    /**
     * Waiters for a usable connection; the next CONNECTED or DISCONNECTED change resumes all of
     * them with the same result.
     */
    private val connectionContinuations = ArrayList<ContinuationHandler<Boolean>>()
    /**
     * Waiters matched by channel name, for example "l-42" for project "42".
     */
    private val listingsContinuations = ArrayList<ContinuationHandler<Listings>>()
    private val elementsContinuations = ArrayList<ContinuationHandler<ArrayList<Element>>>()

    /**
     * The handled flag ensures each continuation is resumed at most once; handled entries are
     * dropped only after the loop so the list is not changed while it is being iterated.
     */
    private fun connectionContinuation(didConnect: Boolean) {
        connectionContinuations.forEach {
            if (!it.handled) {
                it.handled = true
                it.continuation.resume(didConnect)
            }
        }
        connectionContinuations.removeAll { it.handled }
    }

    /**
     * Resumes the waiters of one channel with the listings on success or with the throwable on
     * failure.
     */
    private fun listingsContinuation(channel: String, listings: Listings?, throwable: Throwable? = null) {
        listingsContinuations.forEach {
            if (it.channel.contentEquals(channel) && !it.handled) {
                it.handled = true
                listings?.let(it.continuation::resume)
                throwable?.let(it.continuation::resumeWithException)
            }
        }
        // Removes every handler of this channel, not just the ones resumed in this call.
        listingsContinuations.removeAll { it.channel.contentEquals(channel) }
    }

    private fun elementsContinuation(eventId: String, elements: ArrayList<Element>?, throwable: Throwable? = null) {
        elementsContinuations.forEach {
            if (it.eventId.contentEquals(eventId) && !it.handled) {
                it.handled = true
                elements?.let(it.continuation::resume)
                throwable?.let(it.continuation::resumeWithException)
            }
        }
        elementsContinuations.removeAll { it.eventId.contentEquals(eventId) }
    }

    private fun add(task: ConnectTask) {
        tasks.add(task)
    }

    /**
     * Returns the first task of type T that owns the channel. A name such as "l-7" can belong both
     * to a ListingsConnectTask and to an EventConnectTask, so callers look up each type
     * separately.
     */
    private inline fun <reified T : ConnectTask> connectTask(channel: String): T? =
            tasks.filterIsInstance<T>().firstOrNull { channel in it.channels }

    /**
     * Matches on the id inside the cached listings, so a task is only found after its first
     * listings message has been cached.
     */
    private fun listingsTask(projectId: String): ListingsConnectTask? =
            tasks.filterIsInstance<ListingsConnectTask>().firstOrNull { it.listings?.projectSettings?.id == projectId }

    private fun eventTask(eventId: String): EventConnectTask? =
            tasks.filterIsInstance<EventConnectTask>().firstOrNull { it.eventId == eventId }

    /**
     * A null task is ignored, but the connection is still closed if no tasks remain.
     */
    private fun remove(task: ConnectTask?) {
        task?.run(tasks::remove)
        if (tasks.isEmpty()) {
            connect.close()
        }
    }

    /**
     * Returns true at once when connected; otherwise it suspends until onConnectionStateChanged
     * resumes it. The connection is opened only from DISCONNECTED, and any other state just waits
     * for the next change.
     */
    private suspend fun getConnectionIsReady(host: String): Boolean {
        return suspendCoroutine { continuation ->
            if (connect.state == ConnectionState.CONNECTED) {
                continuation.resume(true)
            } else {
                // The waiter is queued before open() so that a state change reported during
                // opening still finds it.
                connectionContinuations.add(ContinuationHandler(continuation))
                if (connect.state == ConnectionState.DISCONNECTED) {
                    // Registers this object as listener before opening so the state and message
                    // callbacks reach it.
                    connect.add(this)
                    open(host)
                }
            }
        }
    }

    private suspend fun subscribeToListingsChannel(projectId: String): Listings {
        return suspendCoroutine { continuation ->
            val channel = "l-$projectId"
            // The waiter is registered before subscribing, so an "eoc" that arrives quickly still
            // has a continuation to resume.
            listingsContinuations.add(ContinuationHandler(continuation, channel = channel))
            add(ListingsConnectTask(channel))
            connect.subscribe(channel)
        }
    }

    private suspend fun subscribeEvent(eventId: String): ArrayList<Element> {
        return suspendCoroutine { continuation ->
            elementsContinuations.add(ContinuationHandler(continuation, eventId = eventId))
            // For event "9" this subscribes to "l-9" and "p-9"; the "eoc" handler adds to
            // completedChannels and resumes only when isCompleted reports true.
            val listingsChannel = "l-$eventId"
            val channel = "p-$eventId"
            add(EventConnectTask(eventId, arrayListOf(listingsChannel, channel)))
            connect.subscribe(listingsChannel)
            connect.subscribe(channel)
        }
    }

    override fun open(host: String) {
        connect.open("https://$host/config/enmasse.json")
    }

    override suspend fun requestActiveElements(host: String, eventId: String): Result<ArrayList<Element>> {
        // Resolves to failure only when the connection wait resumes false; an exception passed to
        // the elements continuation is thrown out of this call instead of being wrapped in Result.
        return withContext(Dispatchers.IO) {
            if (!getConnectionIsReady(host)) {
                Result.failure(Exception("Connection error"))
            } else {
                Result.success(subscribeEvent(eventId))
            }
        }
    }

    override suspend fun requestListings(host: String, projectId: String): Result<Listings> {
        return withContext(Dispatchers.IO) {
            if (!getConnectionIsReady(host)) {
                Result.failure(Exception("Connection error"))
            } else {
                Result.success(subscribeToListingsChannel(projectId))
            }
        }
    }

    override fun subscribeElementUpdates(eventId: String) {
        // Without a task for this event this does nothing; the flag gates the poll callbacks
        // below.
        eventTask(eventId)?.isListening = true
    }

    override fun unsubscribeElementUpdates(eventId: String) {
        // Unsubscribes every channel of the task, then removes it, which may close the connection.
        eventTask(eventId)?.apply {
            channels.forEach { connect.unsubscribe(it) }
        }?.run(::remove)
    }

    override fun subscribeListingsUpdates(projectId: String) {
        // Must follow a successful requestListings, because the lookup needs cached listings;
        // otherwise this throws.
        listingsTask(projectId)?.apply {
            isListening = true
        } ?: throw Exception("attempt to subscribe updates without a task")
    }

    override fun unsubscribeListingsUpdates(projectId: String) {
        // Removes only the local task and may close the connection if it was the last.
        listingsTask(projectId)?.run(::remove)
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        // Other states leave the queued waiters waiting.
        if (state == ConnectionState.CONNECTED) {
            connectionContinuation(true)
        } else if (state == ConnectionState.DISCONNECTED) {
            connectionContinuation(false)
        }
    }

    override fun onMessageReceived(message: Message) {
        // Message classes other than these three are ignored.
        when (message.klass) {
            "eoc" -> {
                // Resumes the listings waiter with the cached listings, or fails it when none
                // arrived before "eoc".
                connectTask<ListingsConnectTask>(message.channel)?.apply {
                    listings?.run { listingsContinuation(message.channel, this) }
                            ?: run { listingsContinuation(message.channel, null, Exception("EOC without Listings")) }
                }
                // The same "eoc" is also counted toward an event task that owns this channel.
                connectTask<EventConnectTask>(message.channel)?.apply {
                    completedChannels.add(message.channel)
                    if (isCompleted) {
                        elementsContinuation(eventId, elements)
                    }
                }
            }
            "create" -> {
                val task = connectTask<EventConnectTask>(message.channel)
                // The element is built from the body even when no task matches.
                val element = InteractKit.ElementsFactory.createElement(message.body)
                task?.run {
                    elements?.run {
                        // Duplicates are skipped by equality, and a poll already received through
                        // onPollCreated is attached, because a poll can arrive before its element.
                        if (!contains(element)) {
                            enmassePolls.firstOrNull { it.pollId == element.pollData?.id }?.let {
                                element.enmassePoll = it
                            }
                            elements.add(element)
                        }
                    }
                }
            }
            "listings" -> {
                // The first listings message on a channel is cached for the "eoc" reply; later
                // ones are forwarded only while listening, and otherwise fail any waiter on that
                // channel.
                val listings = Gson().fromJson(message.body, Listings::class.java)
                connectTask<ListingsConnectTask>(message.channel)?.apply {
                    if (this.listings == null) {
                        cache(listings)
                    } else if (isListening) {
                        this@ConnectDataSource.listener?.didUpdateListings(message)
                    } else {
                        this@ConnectDataSource.listingsContinuation(message.channel, null, Exception("Listings update without listening"))
                    }
                } ?: listingsContinuation(message.channel, null, Exception("Listings message without task"))
            }
        }
    }

    override fun onPollCreated(poll: Poll) {
        // Stores the poll and links it to an element that already exists; elements created later
        // pick it up in "create".
        connectTask<EventConnectTask>(poll.channel)?.apply {
            enmassePolls.add(poll)
            elements.firstOrNull { it.pollData?.id == poll.pollId }?.run {
                this.enmassePoll = poll
            }
        }
        // Poll events are forwarded to the handlers below, which look up the task again at the
        // moment each event fires.
        poll.add(object : Poll.Callback {
            override fun onRevealed() {
                this@ConnectDataSource.onPollRevealed(poll)
            }

            override fun onVotesBreakdown() {
                this@ConnectDataSource.onPollBreakdown(poll)
            }

            override fun onStopped() {
                this@ConnectDataSource.onPollStopped(poll)
            }
        })
    }

    /**
     * Notifies only when the event task is listening and one of its elements holds this exact
     * poll, and the same rule applies in onPollRevealed and onPollBreakdown.
     */
    internal fun onPollStopped(poll: Poll) {
        connectTask<EventConnectTask>(poll.channel)
                ?.apply { if (isListening) {
                    elements.find { it.enmassePoll == poll }?.run {
                        this@ConnectDataSource.elementListener?.onPollStop(eventId, poll)
                    }
                } }
    }

    internal fun onPollRevealed(poll: Poll) {
        connectTask<EventConnectTask>(poll.channel)
                ?.apply { if (isListening) {
                    elements.find { it.enmassePoll == poll }?.run {
                        this@ConnectDataSource.elementListener?.onCorrectAnswerReveal(eventId, poll)
                    }
                } }
    }

    internal fun onPollBreakdown(poll: Poll) {
        connectTask<EventConnectTask>(poll.channel)
                ?.apply { if (isListening) {
                    elements.find { it.enmassePoll == poll }?.run {
                        this@ConnectDataSource.elementListener?.onUpdatePollResults(eventId, poll)
                    }
                } }
    }
}

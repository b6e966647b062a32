/*
 * Keeps one Project for the configured project in step with a realtime connection and with data
 * fetched by DataProvider. The init block subscribes a listener to the connection and starts a
 * DelayMessageQueue. Incoming messages and polls are queued, and the queue's listener passes them
 * back into handleMessage and handlePollMessage; its tick callback drives tickObserver. getProject
 * returns the cached project in LIVE mode, or else fetches listings and fields and merges them
 * through updateProject and handleListingsEvents. Connection states save subscribed events while
 * connecting, reload their history after a reinitialising connect, and clear the project, pending
 * reloads and listeners on disconnect.
 */
package co.evrato.sdk.interactkit.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.core.Core
import co.evrato.sdk.interactkit.InteractKitAPI
import co.evrato.sdk.interactkit.RetrievalMode
import co.evrato.sdk.interactkit.data.DataProvider
import co.evrato.sdk.interactkit.data.DataSourceBridge
import co.evrato.sdk.interactkit.data.ProjectUpdateListener
import co.evrato.sdk.interactkit.data.ProviderBridge
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.EventInternalState
import co.evrato.sdk.interactkit.models.EventState
import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.models.elements.ElementState
import co.evrato.sdk.interactkit.util.DelayMessage
import co.evrato.sdk.interactkit.util.DelayMessageQueue
import co.evrato.sdk.interactkit.util.DelayMessageQueueListener
import com.google.gson.Gson
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Instances are built only inside the module; callers obtain them through from or default, which
 * reuse the kit already registered in Core under the same identifier.
 */
@SuppressLint("LogConditional")
class InteractKit internal constructor(
    val connect: ConnectKitAPI,
    val cacheDirPath: String,
    override val configurationProvider: ConfigurationProvider,
    override var identifier: String = defaultIdentifier
) : InteractKitAPI {

    /**
     * Channel names are a prefix followed by an id. live and listings use the same "l-" string, so
     * a listings channel and an event's live channel differ only by the id that follows.
     */
    object ChannelPrefix {
        const val poll = "p-"
        const val live = "l-"
        const val listings = "l-"
    }

    companion object {

        /**
         * Looks up the kit registered in core under identifier. If that kit is an InteractKit it
         * is returned unchanged; otherwise a new one is built from core's connection, cache path
         * and configuration.
         */
        private fun registerInteractIfNeeded(core: Core, identifier: String): InteractKit {
            var evratoKit = core.kit(identifier)
            val result: InteractKit =
                when (evratoKit) {
                    is InteractKit -> evratoKit
                    else -> InteractKit(
                        connect = core.connect,
                        cacheDirPath = Core.cacheDirPath,
                        configurationProvider = core,
                        identifier = identifier,
                    )
                }

            // Only a newly built kit is registered, so an existing InteractKit is never registered
            // a second time.
            if (evratoKit !is InteractKit) {

                core.register(result)
            }

            return result
        }

        fun from(core: Core, identifier: String = defaultIdentifier): InteractKit {
            return registerInteractIfNeeded(
                core = core,
                identifier = identifier,
            )
        }

        /**
         * Each read calls from(Core.default) with defaultIdentifier. The first read registers a
         * kit, and later reads find it again through core.kit.
         */
        val default: InteractKit
            get() = this.from(Core.default)

        internal val TAG = InteractKit::class.java.simpleName
        const val defaultIdentifier = "evrato.sdk.interactkit.default"
    }

    /**
     * Before a project exists this returns a fresh empty list, so anything added to it is lost.
     */
    override val allEvents: ArrayList<Event>
        get() = project?.events ?: arrayListOf()

    private val allowSyncApi = true
    /**
     * Gates both saving subscribed events while connecting and reloading their history once
     * connected again.
     */
    private var allowReloadEventsHistory = true
    /**
     * A snapshot of subscribed events taken while reconnecting. handleEventsToReload consumes it
     * once.
     */
    private var eventsToReload: ArrayList<Event>? = null
    private var listeners = MulticastListener<ProjectUpdateListener>()
    var project: Project? = null
        /**
         * Assigning a non-null project copies its sync delays, given in seconds, into the queue.
         * For example, syncMaxDelay 30 sets maxDelay to 30 s. Assigning null leaves the queue's
         * delays unchanged.
         */
        private set(value) {
            value?.let {
                delayMessageQueue.maxDelay = it.syncMaxDelay.toDuration(DurationUnit.SECONDS)

                delayMessageQueue.defaultDelay = it.syncDefaultDelay.toDuration(DurationUnit.SECONDS)
            }
            field = value
        }
    private var feedListingsDownloadDate: HashMap<String, Long> = hashMapOf()
    /**
     * The queue hands delayed items to this listener, which routes them to the same handlers used
     * for immediate processing.
     */
    private val delayMessageQueueListener = object : DelayMessageQueueListener {
        override fun onDelayedMessage(message: Message) {
            handleMessage(message)
        }

        override fun onDelayedPollMessage(klass: String, poll: Poll) {
            handlePollMessage(klass, poll)
        }
    }
    /**
     * This must be declared before dataProvider, because property initializers run in declaration
     * order and dataProvider receives this queue. The lambda makes each queue tick run
     * tickObserver.
     */
    private val delayMessageQueue = DelayMessageQueue(
        connect,
        delayMessageQueueListener,
        { tickObserver() }
    )
    /**
     * Its mode (LIVE or ON_DEMAND) decides whether getProject may serve the cached project and
     * whether buildProject's result is still valid.
     */
    internal var dataProvider: DataProvider = DataProvider(connect, delayMessageQueue)
    /**
     * Attached to every event that handleListingsEvents adds to the project.
     */
    private var providerBridge: DataSourceBridge = ProviderBridge(dataProvider, host)

    private val connectKitListener = object : ConnectKitListener {
        override fun onConnectionStateChanged(state: ConnectionState) {
            when (state) {
                // Only a connect flagged reinit triggers a history reload of the events saved
                // while connecting.
                ConnectionState.CONNECTED -> {
                    handleConnectedState(state.reinit)
                }
                // state.delay is logged as seconds; the events snapshot is taken here, before the
                // connection comes back.
                ConnectionState.CONNECTING -> {
                    handleConnectingState(state.delay)
                }
                // A disconnect clears the whole kit state, including stopping the delay queue.
                ConnectionState.DISCONNECTED -> handleDisconnectedState()
                else -> {}
            }
        }

        override fun onMessageReceived(message: Message) {
            Log.d(TAG, "onMessageReceived message=$message")
            onMessage(message)
        }

        override fun onPollCreated(poll: Poll) {
            Log.d(TAG, "onPollCreated poll=${poll.pollId}")
            // A newly created poll is queued as klass "p", which handlePollMessage turns into
            // addEnmassePoll on the event owning the poll's channel.
            onPollMessage("p", poll)
            poll.add(InteractKitConnectKitListenerOnPollCreatedClosure1x1(this@InteractKit, poll))
        }
    }

    /**
     * Runs after the property initializers above it, so the listener and queue already exist when
     * they are registered and started.
     */
    init {
        connect.add(connectKitListener)
        startDelayMessageQueue()
    }

    /**
     *  It will return cached Project if project was fetched, otherwise data will be retrieved from BE.
     */

    override fun getProject(context: Context, completion: (Result<Project>) -> Unit)  {
        // The cached project is served only in LIVE mode; in any other mode, or with no project
        // yet, every call fetches again on the main dispatcher and any exception reaches
        // completion as a failure.
        val project = this.project
        if (project != null && dataProvider.mode == RetrievalMode.LIVE) {
            project.setLocale(context)
            completion(Result.success(project))
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val options = getProjectConfiguration()
                    val project = buildProject(options.host, options.projectUUID)
                    project.setLocale(context)
                    completion(Result.success(project))
                } catch (exception: Exception) {
                    completion(Result.failure(exception))
                }
            }
        }
    }

    private suspend fun buildProject(host: String, projectId: String) : Project {
        // The mode is captured before the suspending fetch. If the mode changed meanwhile, or a
        // LIVE connection dropped, the fetched data is discarded with a "Cancelled" exception
        // instead of being merged.
        val modeWhenStart = dataProvider.mode
        var (listings, fields)  = dataProvider.fetchProjectData(host, projectId).getOrThrow()
        if (!sameRetrievalMode(modeWhenStart)) {
            System.out.print("--- cancel build project promise: wrong mode 🟨")
            throw Exception("Cancelled")
        }

        // Merges into the existing project when there is one, so the returned instance can be the
        // cached one.
        val project = updateProject(listings, fields);

        return project;
    }

    /**
     * Matches by substring: the first project event whose id occurs anywhere in the channel, for
     * example id "abc" in "l-abc". A null or empty channel returns null.
     */
    private fun findEventByChannel(channel: String?): Event? {
        if (channel.isNullOrEmpty()) return null

        return project?.events?.firstOrNull { channel.contains(it.id) }
    }

    /**
     * Exact id match, unlike findEventByChannel.
     */
    private fun findEventById(id: String?): Event? {
        if (id.isNullOrEmpty()) return null

        return project?.events?.firstOrNull { id.contentEquals(it.id) };
    }

    private fun getHistory(id: String, completion: (Result<History>) -> Unit) {
        GlobalScope.launch(Dispatchers.Main, block = InteractKitGetHistoryClosure(completion, this, id));
    }

    private val host: String
        get() = configurationProvider.configuration.host

    private suspend fun getProjectConfiguration() : Options {
        // Local configuration is used when valid; only otherwise is a remote request made, which
        // suspends.
        if (configurationProvider.configuration.areValid) {
            return configurationProvider.configuration
        }

        return configurationProvider.requestRemoteOptions();
    }

    private fun goLive(project: Project) {
        if (dataProvider.mode != RetrievalMode.LIVE) {
            switchProjectMode(project, RetrievalMode.LIVE)

            GlobalScope.launch(Dispatchers.Main) {
                val options = getProjectConfiguration()
                buildProject(options.host, project.id)
            }
        }
    }

    private fun goOnDemand(project: Project) {
        if (dataProvider.mode != RetrievalMode.ON_DEMAND) {
            switchProjectMode(project, RetrievalMode.ON_DEMAND)

            GlobalScope.launch(Dispatchers.Main) {
                val options = getProjectConfiguration()
                buildProject(options.host, project.id)
            }
        }
    }

    private fun handleConnectedState(reinitialize: Boolean) {
        Log.d(TAG, "handleConnectedState reinitialize=$reinitialize")

        // Both the reinit flag and allowReloadEventsHistory are required before queued reloads
        // run.
        if (reinitialize && allowReloadEventsHistory) {
            handleEventsToReload()
        }
    }

    private fun handleConnectingState(delay: Long) {
        Log.d(TAG, "handleConnectingState delay=${delay}s")

        if (allowReloadEventsHistory) {
            saveEventsToReload()
        }
    }

    private fun handleDisconnectedState() {
        resetInteractKit()
    }

    private fun handleEvent(eventNewObject: Event) {
        // Events unknown to the project are ignored here; handleListingsEvents adds new ones
        // separately.
        val event = findEventById(eventNewObject.id) ?: return

        // Both flags are read before event.update runs, so they describe the event as it was
        // before the new data was applied.
        val eventNoChanged = eventNewObject.digest == event.digest
        val isUpdating = event.isSubscribed || event.isObserved

        event.update(eventNewObject)

        // Only watched events whose digest changed get a state change. For example, a subscribed,
        // started event in state UPCOMING becomes ACTIVE; if it is already ACTIVE, markUpdated is
        // called instead.
        if (isUpdating && !eventNoChanged) {
            var newState : EventState
            if(event.started) {
                newState = EventState.ACTIVE
            } else {
                newState = EventState.UPCOMING
            }

            if(event.state != newState) {
                event.state = newState
            } else {
                event.markUpdated()
            }
        }
    }

    private fun handleEventsToReload() {
        val eventsToLoad = eventsToReload
        // The field is cleared before iterating, so a later connect does not reload the same
        // events again.
        eventsToReload = null

        eventsToLoad?.forEach {
            // PROLONGED events are skipped and get no history reload.
            if (it.internalState == EventInternalState.PROLONGED) {
                return@forEach
            }

            Log.d(TAG, it.name)
            getHistory(it.id, InteractKitHandleEventsToReloadClosure1x1(it, this))
        }
    }

    /**
     * New events are added with providerBridge attached, and known events are refreshed through
     * handleEvent. Events missing from the listings are removed, and removed events that were
     * subscribed become FINISHED. Membership uses Event equality through contains.
     */
    private fun handleListingsEvents(project: Project, listingsEvents: ArrayList<Event>) {
        listingsEvents.forEach {
            if (!project.events.contains(it)) {
                Log.d(TAG, "onEventPublished event=${it.name}")
                project.add(it)

                it.bridge = providerBridge
            } else {
                handleEvent(it)
            }
        }

        // Deletions are collected first because removing from project.events while iterating it
        // with forEach would throw ConcurrentModificationException.
        val eventsToDelete = ArrayList<Event>()

        project.events.forEach {
            if (!listingsEvents.contains(it)) {
                eventsToDelete.add(it);
            } else if (it.endAt <= serverTime && it.isSubscribed) {
                it.state = EventState.FINISHED;
            }
        }

        eventsToDelete.forEach {
            project.remove(it)

            if (it.isSubscribed) {
                it.state = EventState.FINISHED
            }
        }
    }

    private fun handleMessage(message: Message) {
        val gson = Gson()

        // Each branch locates the event by the message channel; when no event matches, the message
        // has no effect.
        when (message.klass) {
            "create" -> {
                ElementsFactory.createElement(message.body)?.let { element ->
                    findEventByChannel(message.channel)?.addInteractElement(element)
                }
            }
            "revoke" -> {
                // JSONObject throws a JSONException if the body is not an object or has no "id"
                // string.
                val id = JSONObject(message.body).getString("id")
                findEventByChannel(message.channel)?.removeInteractElement(id)
            }
            "snapshot" -> {
                ElementsFactory.createElement(message.body)?.let { element ->
                    val json = JSONObject(message.body)
                    val event = findEventByChannel(message.channel)

                    // getBoolean requires the field; setHistory always adds "isHistoryReloaded"
                    // and "action" to the snapshot bodies it builds.
                    if(!json.getBoolean("isHistoryReloaded")) {
                        event?.addSnapshotElement(element, connect)
                    } else {
                        val action = json.getString("action")
                        event?.reloadSnapshotElement(element, action, connect)
                    }
                }
            }
            "listings" -> {
                val json = JSONObject(message.body)
                val listings = gson.fromJson(json.toString(), Listings::class.java)

                // Listings for another project, or arriving before any project exists, are
                // ignored.
                if (listings.projectSettings.id == project?.id) {
                    GlobalScope.launch(Dispatchers.Main) {
                        updateProject(listings)
                    }
                }
            }
            "eoc" -> {
                val project = this.project ?: return
                if (project.id != projectId) {
                    // Ignore updates with invalid projectId
                    return
                }

                // On the project's listings channel, the first eoc only adds events; later ones
                // replace the event data and re-run handleListingsEvents. In both cases
                // listingsAreReady is then set.
                if (message.channel == (ChannelPrefix.listings + projectId)) {
                    if (!project.listingsAreReady) {
                        // Don't set feed on first eoc, just add events.
                        project.add(project.listings.eventsData)
                    } else {
                        // Set event listings data.
                        project.set(project.listings.eventsData)
                        // Passing project.events as the listings list means no event is deleted
                        // here, and each event is compared with itself in handleEvent.
                        handleListingsEvents(project, project.events)
                    }

                    project.listingsAreReady = true

                    return
                }

                // An eoc on any other channel marks every project event as subscribed.
                val feedEvents = project.events
                feedEvents.forEach {
                    if (!it.isSubscribed) {
                        it.isSubscribed = true
                    }
                }
            }
            else -> {
                Log.d(TAG, "Unhandled message: $message")
            }
        }
    }

    /**
     * Each action applies only to elements that are polls; other elements are left untouched.
     */
    private object PollHandler {
        fun handlePollResults(element: Element) {
            if (element.isPoll) {
                element.recalculateCanShowResults()
            }
        }

        fun handlePollCorrectOption(element: Element, correctOption: Int?) {
            // A reveal without a correct option changes nothing; otherwise the poll is closed
            // before results visibility is recalculated.
            if (correctOption != null && element.isPoll) {
                element.revealCorrectOption(correctOption)
                element.state = ElementState.CLOSED
                element.recalculateCanShowResults()
            }
        }

        fun handlePollStop(element: Element) {
            if (element.isPoll) {
                element.state = ElementState.CLOSED
                element.recalculateCanShowResults()
            }
        }
    }

    private fun handlePollMessage(klass: String, poll: Poll) {
        val event = findEventByChannel(poll.channel)

        // "p" adds a new poll, while "fb", "reveal" and "stop" act on an existing poll found by
        // id. Other klass values are ignored.
        when (klass) {
            "p" -> event?.addEnmassePoll(poll)
            "fb" -> {
                val element = event?.findPollById(poll.pollId)
                element?.let { PollHandler.handlePollResults(it) }
            }
            "reveal" -> {
                val element = event?.findPollById(poll.pollId)
                element?.let { PollHandler.handlePollCorrectOption(it, poll.correctOption) }
            }
            "stop" -> {
                val element = event?.findPollById(poll.pollId)
                element?.let { PollHandler.handlePollStop(it) }
            }
        }
    }

    private fun handleSnapshot(history: History, body: String) {
        val eventId: String? = history.config?.id;
        // Builds a snapshot message on the event's live channel and passes it to the queue's
        // adaptSnapshot rather than add.
        val message = Message(ChannelPrefix.live + eventId, "snapshot", body);
        delayMessageQueue.adaptSnapshot(DelayMessage(message));
    }

    private fun isFrameElementsEqual(oldElement: Element, newElement: Element): Boolean? {
        return false
    }

    private fun onMessage(message: Message) {
        if (allowSyncApi) {
            // Messages go through the delay queue so they are processed after the stream sync
            // delay.
            delayMessageQueue.add(DelayMessage(message));
        } else {
            handleMessage(message)
        }
    }

    private fun resetInteractKit() {
        Log.d(TAG, "reset")
        // Listeners are dropped too, so they must be added again after a disconnect or close.
        listeners.removeAll();
        project = null;
        eventsToReload = null;
        // startDelayMessageQueue is called only from init, so this kit's queue is not restarted
        // after a reset.
        delayMessageQueue.stop()
    }

    private fun sameRetrievalMode(startMode: RetrievalMode): Boolean {
        if (dataProvider.mode != startMode) {
            return false
        }
        // In LIVE mode the result also requires the connection not to be DISCONNECTED; other modes
        // need only an unchanged mode.
        return if (dataProvider.mode == RetrievalMode.LIVE) {
            connect.state != ConnectionState.DISCONNECTED
        } else {
            true
        }
    }

    private fun saveEventsToReload() {
        val project = this.project ?: return

        // An existing non-empty snapshot is kept, so repeated CONNECTING states during retries do
        // not overwrite it.
        if (eventsToReload.isNullOrEmpty()) {
            eventsToReload = ArrayList(project.events.filter { it.isSubscribed })
        }
    }

    internal fun setHistory(event: Event, oldHistory: ArrayList<Element>?, history: History) {
        // isHistoryReloaded is true whenever an old history list is given. Elements already in it
        // are re-sent as "update" snapshots when newer by updatedAt or when isFrameElementsEqual
        // reports false; all other elements are sent as "create" snapshots.
        history.timeLine?.let { timeLine ->

            val isHistoryReloaded = oldHistory != null
            val timelineElements =
                timeLine.map { ElementsFactory.createElement(it.toString()) }.filterNotNull()

            timelineElements.indices.forEach {
                val element = timelineElements[it]

                val canReloadElement =
                    isHistoryReloaded && oldHistory?.contains(element) == true

                if (canReloadElement) {
                    val elementIndex = oldHistory?.indexOf(timelineElements[it]) ?: -1
                    if (elementIndex > -1) {
                        val historyElement = oldHistory?.get(elementIndex)

                        if (element.updatedAt > historyElement!!.updatedAt ||
                            isFrameElementsEqual(historyElement, element) == false
                        ) {
                            // The original timeline JSON object is found by id and mutated in
                            // place with addProperty before being serialised.
                            val elementJson = timeLine.firstOrNull { json ->
                                json.get("id").asString == element.id
                            }

                            if (elementJson != null) {
                                elementJson.addProperty(
                                    "isHistoryReloaded",
                                    isHistoryReloaded
                                )


                                elementJson.addProperty("action", "update")

                                val messageBody: String = elementJson.toString()

                                handleSnapshot(history, messageBody)

                            }

                        }
                    }
                } else {
                    val elementJson = timeLine[it]

                    elementJson.addProperty("isHistoryReloaded", isHistoryReloaded)
                    elementJson.addProperty("action", "create")

                    val messageBody = elementJson.toString()
                    handleSnapshot(history, messageBody)
                }
            }
        }
    }

    internal val serverTime: Long
        get() = connect.serverTime;

    override fun setStreamSyncDelay(delay: Duration) {
        Log.d(TAG, "setDelay delay=$delay")
        // The delay is applied to the queue that buffers every incoming message and poll.
        delayMessageQueue.setDelay(delay)
    }

    // Lifecycle

    private fun startDelayMessageQueue() {
        delayMessageQueue.start()
    }

    override fun close() {
        Log.d(TAG, "close")
        // Reset runs before closing the connection, so the queue stops and the project is cleared
        // first.
        resetInteractKit();
        connect.close();
    }

    override fun login(signature: Signature, completion: ((Boolean) -> Unit)?) {
        connect.login(signature, completion)
    }

    private fun subscribeProject(projectId: String) {
        connect.subscribe(channel = (ChannelPrefix.listings + projectId));
    }

    private fun switchProjectMode(project: Project, newMode: RetrievalMode) {
        // Both the project and the data provider are switched, so a later sameRetrievalMode check
        // sees the new mode.
        project.mode = newMode
        dataProvider.set(newMode, project.id);
    }

    // Tick Observer

    private fun tickObserver() {
        // Only subscribed or observed events update their state. After that update, only ACTIVE or
        // PROLONGED events refresh the remaining duration of their fixed history elements.
        project?.events?.forEach {
            if (!it.isSubscribed && !it.isObserved) {
                return@forEach
            }

            it.updateState();

            if (it.internalState != EventInternalState.ACTIVE && it.internalState != EventInternalState.PROLONGED) {
                return@forEach
            }
            
            it.history.filter { el -> el.fixed }.forEach {
                it.updateDurationLeft()
            }
        }
    }

    private suspend fun updateProject(listings: Listings, fields: HashMap<String, HashMap<String, Any>>? = null): Project {
        // Computed before project.update. With no project yet, the left side is null, so fields
        // are fetched unless the listings digest is also null.
        val needDownloadFields = project?.appSetupDigest != listings.projectSettings.appSetupDigest;

        var project: Project = this.project ?: Project(listings);
        project.update(listings);

        handleListingsEvents(project, listings.eventsData)

        // Fields passed in take precedence; otherwise a separate request is made only when the app
        // setup digest changed.
        if (fields != null) {
            project.fields = fields
        } else if (needDownloadFields) {
            project.updateFields(dataProvider.requestProjectFields(host, project.id))
        }

        // Only a newly built project is assigned, which runs the setter and applies its sync
        // delays to the queue.
        if (this.project == null) {
            this.project = project;
        }

        return project;
    }

    private val projectId: String
        get() {
            // Taken from configuration rather than from the project, so an eoc is ignored when the
            // two differ.
            return configurationProvider.configuration.projectUUID
        };

    // Listeners

    fun add(listener: ProjectUpdateListener) {
        // Listeners are cleared by resetInteractKit on disconnect or close.
        listeners.add(listener)
    }

    fun remove(listener: ProjectUpdateListener) {
        listeners.remove(listener)
    }

    internal fun onPollMessage(klass: String, poll: Poll) {
        // Used by onPollCreated and queued like messages, so poll updates follow the same delay as
        // the stream.
        if (allowSyncApi) {
            delayMessageQueue.add(DelayMessage(klass, poll))
        } else {
            handlePollMessage(klass, poll)
        }
    }

    object ElementsFactory {
        /**
         * Gson throws a JsonSyntaxException for malformed bodies.
         */
        fun createElement(body: String): Element = Gson().fromJson(body, Element::class.java)
    }
}

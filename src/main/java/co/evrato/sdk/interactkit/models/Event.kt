/*
 * Models one event: its timing, its custom fields per locale, and a cache of interactive elements
 * and enmasse polls. The list is loaded through a DataSourceBridge and kept current by later add,
 * remove and snapshot calls. An internal state is worked out from the started flag, server time
 * and the start, end and extra times. That state is mapped to a public state, and listeners hear
 * of it only when it changes. Later element changes are merged by updatedAt and, unless silent,
 * reported as published, updated or revoked.
 */
package co.evrato.sdk.interactkit.models

import android.annotation.SuppressLint
import android.util.Log
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.core.InteractKit.Companion.TAG
import co.evrato.sdk.interactkit.data.DataSourceBridge
import co.evrato.sdk.interactkit.models.elements.Element
import com.google.gson.annotations.SerializedName
import java.util.Locale

@SuppressLint("LogConditional")
class Event(
    val id: String,
    var name: String,
    @SerializedName("start_at")
    var startAt: Long,
    @SerializedName("end_at")
    var endAt: Long,
    @SerializedName("extra_time")
    internal val extraTime: Long,
    internal var started: Boolean,
    internal var digest: String,
    @SerializedName("custom_fields")
    private var _fields: HashMap<String, HashMap<String, Any>>
) {

    companion object {
        /**
         * Gives UPCOMING whenever started is false or the time is before startAt. Example with
         * startAt 100, endAt 200, extraTime 30: 150 is ACTIVE, 210 is PROLONGED and 230 is
         * FINISHED, because 230 < 230 is false.
         */
        internal fun calculateInternalState(started: Boolean,
                                            timestamp: Long,
                                            startAt: Long,
                                            endAt: Long,
                                            extraTime: Long): EventInternalState {
            return if (started && timestamp >= startAt) {
                when {
                    timestamp < endAt -> EventInternalState.ACTIVE
                    timestamp < endAt + extraTime -> EventInternalState.PROLONGED
                    else -> EventInternalState.FINISHED
                }
            } else {
                EventInternalState.UPCOMING
            }
        }

        /**
         * PROLONGED maps to ACTIVE, so outside code sees the event as active during its extra
         * time.
         */
        internal fun getEventState(internalState: EventInternalState): EventState {
            return when (internalState) {
                EventInternalState.UPCOMING -> EventState.UPCOMING
                EventInternalState.ACTIVE, EventInternalState.PROLONGED -> EventState.ACTIVE
                else -> EventState.FINISHED
            }
        }
    }

    /**
     * While this is null, getElements(completion) fails at once.
     */
    internal var bridge: DataSourceBridge? = null
    /**
     * Holds the completion passed to subscribe when channel subscriptions were requested.
     */
    private var subscriptionCallback: (() -> Unit)? = null
    private var listeners: MulticastListener<EventUpdateListener>? = null
    /**
     * Null until the first getElements(), which swaps in an empty list.
     */
    private var interactElements: ArrayList<Element>? = null
    private var enmassePolls: ArrayList<Poll>? = null
    /**
     * Set true after a successful bridge load and cleared by unsubscribe. While true,
     * getElements(completion) answers from the cache.
     */
    internal var isSubscribed: Boolean = false

    fun getElements(completion: (Result<ArrayList<Element>>) -> Unit) {
        if (bridge == null) {
            completion(Result.failure(Throwable("Bridge is not specified")))
            return
        }
        if (isSubscribed) {
            completion(Result.success(getElements()))
            return
        }

        // Polls are added before elements, so the matching poll is already stored when each poll
        // element is added and handlePoll can link it. Both passes are silent, so the first load
        // fires no callbacks.
        bridge?.getElements(this) {
            if (it.isSuccess) {
                val list = it.getOrThrow()
                isSubscribed = true
                list.map { element -> element.enmassePoll }.forEach { poll ->
                    poll?.let { p -> addEnmassePoll(p, true) }
                }
                list.forEach { element -> addInteractElement(element, true) }
                completion(Result.success(getElements()))
            }
            // A failed result from the bridge is passed on unchanged.
            if (it.isFailure)
                completion(it)
        }
    }

    /**
     * Each call applies the current locale again and sorts newest-published first, so the cached
     * list is reordered on every lookup.
     */
    private fun getElements(): ArrayList<Element> {
        val list = interactElements ?: arrayListOf()
        list.forEach { it.locale = locale }
        list.sortByDescending { it.publishedAt }
        interactElements = list
        return list
    }

    private fun findElementById(elementId: String): Element? {
        return getElements().find { it.id.contentEquals(elementId) }
    }

    private fun findEnmassePollById(enmassePollId: String): Poll? {
        return getPolls().find { it.pollId.contentEquals(enmassePollId) }
    }

    private fun fireElementCreatedCallBack(element: Element) {
        Log.d(TAG, "event=$name onElementPublished ${element.id}")
        listeners?.invoke { it.onElementPublished(this@Event, element) }
    }

    private fun fireElementRevokedCallback(element: Element) {
        Log.d(TAG, "event=$name onElementRevoked ${element.id}")
        listeners?.invoke { it.onElementRevoked(this@Event, element) }
    }

    /**
     * Updates go to the element's own onElementUpdated, not to the event's listeners.
     */
    private fun fireElementUpdatedCallBack(element: Element) {
        element.onElementUpdated(element)
    }

    private fun getPolls(): ArrayList<Poll> {
        if (enmassePolls == null) {
            enmassePolls = arrayListOf()
        }
        return enmassePolls!!
    }

    /**
     * When silently is true, no callback fires at all.
     */
    private fun handleData(element: Element, isUpdate: Boolean, silently: Boolean = false) {
        if (silently) return
        when (isUpdate) {
            true -> fireElementUpdatedCallBack(element)
            false -> fireElementCreatedCallBack(element)
        }
    }

    private fun handleNewInternalEventState(newState: EventInternalState) {
        state = getEventState(newState)
    }

    /**
     * Links and reports only if both the poll and an element whose pollData id matches exist.
     * Otherwise it does nothing.
     */
    private fun handlePoll(enmassePollId: String, isUpdate: Boolean, silently: Boolean = false) {
        val poll = findEnmassePollById(enmassePollId)
        val element = findPollById(enmassePollId)
        if (poll != null && element != null) {
            element.enmassePoll = poll
            if (silently) return
            when (isUpdate) {
                true -> fireElementUpdatedCallBack(element)
                false -> fireElementCreatedCallBack(element)
            }
        }
    }

    /**
     * Divides serverTime by 1000, so startAt, endAt and extraTime are compared in those units.
     */
    private fun now(): Long {
        return (InteractKit.getDefault().serverTime / 1000)
    }

    /**
     * Even when a newer update is ignored as stale, a changed duration is still applied, through a
     * full update.
     */
    private fun updateElementDurationIfNeeded(oldElement: Element, newElement: Element) {
        if (oldElement.duration != newElement.duration) {
            oldElement.update(newElement)
        }
    }

    fun add(listener: EventUpdateListener) {
        if (listeners == null) listeners = MulticastListener()
        listeners?.add(listener)
    }

    /**
     * Matching uses Poll's equals. A match replaces the stored poll in place and is treated as an
     * update.
     */
    internal fun addEnmassePoll(enmassePoll: Poll, silently: Boolean = false) {
        var isUpdate = false
        if (getPolls().contains(enmassePoll)) {
            isUpdate = true
            val index = getPolls().indexOf(enmassePoll)
            getPolls()[index] = enmassePoll
        } else {
            getPolls().add(enmassePoll)
        }
        handlePoll(enmassePoll.pollId, isUpdate, silently)
    }

    /**
     * Example: the stored copy has updatedAt 50. An incoming updatedAt of 50 is ignored except for
     * duration, while 60 is merged into the stored object and reported as an update. New elements
     * go to the front, and the next getElements() sorts them again.
     */
    internal fun addInteractElement(element: Element, silently: Boolean = false) {
        var isUpdate = false
        element.locale = locale
        var updatedElement = element
        val index = getElements().indexOf(element)
        if (index != -1) {
            val existElement = getElements()[index]
            if (existElement.updatedAt >= element.updatedAt) {
                updateElementDurationIfNeeded(existElement, element)
                Log.d(TAG, "element: ${element.id} ignore update")
                return
            } else {
                isUpdate = true
                existElement.update(element)
            }
            updatedElement = existElement
        } else {
            getElements().add(0, element)
        }
        if (updatedElement.isPoll) {
            // isPoll is expected to mean pollData is set; the !! throws if it is not.
            val pollData = updatedElement.pollData!!
            handlePoll(pollData.id, isUpdate, silently)
        } else {
            handleData(updatedElement, isUpdate, silently)
        }
    }

    /**
     * Swaps the element's poll for a new Poll built from the id and connect. It does not check for
     * duplicates and fires no callback.
     */
    internal fun addSnapshotElement(element: Element, connect: ConnectKitAPI) {
        element.enmassePoll?.let {
            val enmassePoll = Poll(pollId = it.pollId, connect = connect)
            getPolls().add(enmassePoll)
            element.enmassePoll = enmassePoll
        }
        getElements().add(element)
    }

    /**
     * Two events are equal only if their ids match. hashCode below hashes the id alone to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            other !is Event -> false
            else -> this.id.contentEquals(other.id)
        }
    }

    /**
     * Matches on the poll id inside pollData, not on the element id.
     */
    internal fun findPollById(enmassePollId: String): Element? {
        return getElements().find { it.isPoll && it.pollData?.id.contentEquals(enmassePollId) }
    }

    val fields: HashMap<String, Any>
        get() {
            // Uses the current locale's language, then the localeAll language, then an empty map.
            val fields = _fields[locale.language] ?: _fields[Project.localeAll.language]
            return fields ?: kotlin.collections.HashMap()
        }

    /**
     * Keeps only elements that have a linked enmasse poll.
     */
    internal val history: java.util.ArrayList<Element>
        get() {
            val list = arrayListOf<Element>()
            getElements().forEach {
                if (it.enmassePoll != null) {
                    list.add(it)
                }
            }
            if (list.size > 1) {
                list.sortWith(EventGetHistoryInlinedSortByDescendingClosure<Element>())
            }
            return list
        }

    override fun hashCode(): Int {
        return id.hashCode() * 31
    }

    @Transient
    internal var internalState = calculateInternalState(started,
                                                        now(),
                                                        startAt,
                                                        endAt,
                                                        extraTime)
        get() = field ?: calculateInternalState(started, now(), startAt, endAt, extraTime)
        /**
         * Skips when the same value is set again, so only a real change updates the public state.
         */
        private set(value) {
            if (field === value) return
            field = value
            handleNewInternalEventState(value)
        }

    /**
     * Starts as localeAll until setLocale is called.
     */
    private var locale: Locale = Project.localeAll

    internal fun setLocale(locale: Locale) {
        this.locale = locale
        getElements().forEach { it.locale = locale }
    }

    internal val isObserved: Boolean
        get() = (listeners?.count ?: 0) != 0

    @Transient
    var state: EventState = getEventState(internalState)
        get() = field ?: getEventState(internalState)
        /**
         * Listeners get onEventStateChanged only when the value actually changes.
         */
        internal set(value) {
            if (field === value) return
            field = value
            listeners?.invoke { it.onEventStateChanged(this@Event) }
        }

    internal fun markUpdated() {
        Log.d(TAG, "$this onUpdated")
        listeners?.invoke { it.onEventUpdated(this@Event) }
    }

    /**
     * update and revoke act only on element ids already cached. create adds without a duplicate
     * check and always fires a published callback.
     */
    internal fun reloadSnapshotElement(element: Element,
                                       action: String,
                                       connect: ConnectKitAPI) {
        when (action) {
            "update" -> {
                findElementById(element.id)?.let {
                    it.update(element)
                    fireElementUpdatedCallBack(it)
                }
            }
            "revoke" -> {
                findElementById(element.id)?.let {
                    getElements().remove(it)
                    fireElementRevokedCallback(it)
                }
            }
            "create" -> {
                addSnapshotElement(element, connect)
                fireElementCreatedCallBack(element)
            }
            else -> Log.d(TAG, "reloadSnapshotElement unknown action")
        }
    }

    fun remove(listener: EventUpdateListener) {
        listeners?.remove(listener)
    }

    internal fun removeInteractElement(elementId: String) {
        findElementById(elementId)?.let {
            getElements().remove(it)
            fireElementRevokedCallback(it)
        }
    }

    /**
     * A finished event gets no channel subscriptions and its completion runs at once. Otherwise
     * the completion is stored and both channels for this id are requested.
     */
    internal fun subscribe(connection: ConnectKitAPI, completion: () -> Unit) {
        val needToSubscribe = internalState != EventInternalState.FINISHED

        Log.d(TAG, "event=$name needToSubscribe=$needToSubscribe")
        if (needToSubscribe) {
            this.subscriptionCallback = completion
            connection.subscribe("l-$id")
            connection.subscribe("p-$id")
        } else {
            completion.invoke()
        }
    }

    /**
     * Clearing isSubscribed makes the next getElements(completion) load again through the bridge.
     */
    internal fun unsubscribe(connection: ConnectKitAPI) {
        Log.d(TAG, "unsubscribe event=$name")
        connection.unsubscribe("l-$id")
        connection.unsubscribe("p-$id")
        isSubscribed = false
    }

    /**
     * extraTime is not copied, and the state is not recalculated here. New times only show in
     * state after updateState.
     */
    internal fun update(event: Event) {
        this.name = event.name
        this.startAt = event.startAt
        this.endAt = event.endAt
        this.started = event.started
        this._fields = event._fields
        this.digest = event.digest
    }

    /**
     * Recalculates from the current server time. The setter fires listeners only if the public
     * state changes.
     */
    internal fun updateState() {
        internalState = calculateInternalState(started,
                                               now(),
                                               startAt,
                                               endAt,
                                               extraTime)
    }
}

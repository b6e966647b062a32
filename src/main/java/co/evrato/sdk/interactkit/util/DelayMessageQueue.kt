/*
 * Holds DelayMessage items until their own timestamp plus the current delay is reached on the
 * server clock, then shifts their timestamps by that delay and hands them to the listener. Both
 * add() and start() run the same pass on a one-thread scheduled executor: each pass asks canAdapt
 * whether an item is due, then adaptDelayMessage rewrites it, onDelayMessage delivers it and the
 * item is removed. The delay is clamped to [0, maxDelay], and a "listings" message updates
 * maxDelay and defaultDelay from its project settings. start() must be called for the
 * once-a-second pass to run, and stop() clears pending items and shuts the executor down.
 */
package co.evrato.sdk.interactkit.util

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Listings

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader

import java.io.StringReader
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds incoming messages until their (delay-shifted) time is reached on the server clock,
 * then shifts their timestamps by the current delay and hands them to the listener.
 */
@SuppressLint("LogConditional")
class DelayMessageQueue(
    var connect: ConnectKitAPI?,
    val listener: DelayMessageQueueListener,
    internal val mTickObserver: () -> Unit,
) :
    ConcurrentLinkedQueue<DelayMessage>() {

    companion object {
        private val TAG = DelayMessageQueue::class.java.simpleName
        /**
         * Period of the repeating pass scheduled by start().
         */
        private const val PROCESS_PERIOD_MILLIS = 1000L
    }

    // Clamped to the range [0, maxDelay]
    var delay: Duration = 0.toDuration(DurationUnit.MILLISECONDS)
        set(value) {
            // Example: with maxDelay 30s, assigning 45s stores 30s and assigning -5s stores 0.
            field = when {
                value <= 0.toDuration(DurationUnit.MILLISECONDS) -> 0.toDuration(DurationUnit.MILLISECONDS)
                value >= maxDelay -> maxDelay
                else -> value
            }
            Log.d(InteractKit.TAG, "setDelay value=$value maxDelay=$maxDelay delay=$delay")
        }
    /**
     * Used as the initial delay of the repeating pass in start() and copied into delay while delay
     * is still zero.
     */
    private var defaultDelay: Duration = 0.toDuration(DurationUnit.SECONDS)
    /**
     * Effectively unbounded until setMaxDelay is called.
     */
    private var maxDelay: Duration = Long.MAX_VALUE.toDuration(DurationUnit.SECONDS)

    /**
     * Created lazily by getScheduledExecutorService and set back to null by stop(), so a later
     * add() builds a fresh executor.
     */
    private var mScheduledExecutorService: ScheduledExecutorService? = null

    /**
     * Shared by the immediate run in add() and the repeating run from start(); the tick observer
     * is called after every pass.
     */
    private val mProcessRunnable: Runnable = Runnable { process(); mTickObserver() }

    override val size: Int
        get() = super.size

    override fun contains(interactKitMessage: DelayMessage): Boolean {
        return super.contains(interactKitMessage)
    }

    override fun remove(interactKitMessage: DelayMessage): Boolean {
        return super.remove(interactKitMessage)
    }

    override fun add(element: DelayMessage): Boolean {
        Log.d(TAG, "add $element")
        val result = super.add(element)
        // Runs a pass right away, so an item that is already due goes out without waiting for the
        // next one-second tick.
        getScheduledExecutorService().execute(mProcessRunnable)
        return result
    }

    fun start() {
        Log.d(InteractKit.TAG, "DelayMessageQueue start")
        // Each call schedules another repeating task on the same executor.
        getScheduledExecutorService().scheduleAtFixedRate(
            mProcessRunnable,
            defaultDelay.inWholeMilliseconds,
            PROCESS_PERIOD_MILLIS,
            TimeUnit.MILLISECONDS,
        )
    }

    fun stop() {
        Log.d(InteractKit.TAG, "DelayMessageQueue stop")
        // Pending items are dropped without reaching the listener, and the repeating pass resumes
        // only after start() is called again.
        clear()
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService!!.shutdownNow()
            mScheduledExecutorService = null
        }
    }

    private fun canAdapt(message: DelayMessage): Boolean {
        // The klass comes from the wrapped message when there is one, otherwise from the wrapper
        // itself.
        val messageKlass = message.message?.klass ?: message.klass

        when (messageKlass) {
            "create" -> {
                return canAdaptCreate(message.message)
            }
            "p" -> {
                return canAdaptPollCreate(message.poll)
            }
            "reveal" -> {
                return canAdaptPollReveal(message.poll)
            }
            "stop" -> {
                return canAdaptPollStop(message.poll)
            }
            "revoke" -> {
                return canAdaptRevoke(message.message)
            }
            else -> {
                // "listings", unknown and null klasses are always due, so they go out on the next
                // pass.
                return canAdaptOther()
            }
        }
    }

    private fun adaptDelayMessage(interactKitMessage: DelayMessage) {
        Log.d(TAG, "adaptDelayMessage $interactKitMessage")
        val messageKlass = interactKitMessage.message?.klass ?: interactKitMessage.klass

        // Klasses without a branch here pass through unchanged; only the timestamp matching each
        // klass is shifted.
        when (messageKlass) {
            "create" -> {
                adaptCreate(interactKitMessage)
            }
            "p" -> {
                adaptPollCreate(interactKitMessage)
            }
            "reveal" -> {
                adaptPollReveal(interactKitMessage)
            }
            "stop" -> {
                adaptPollStop(interactKitMessage)
            }
            "revoke" -> {
                adaptRevoke(interactKitMessage)
            }
            "listings" -> {
                adaptListings(interactKitMessage)
            }
        }
    }

    private fun onDelayMessage(interactKitMessage: DelayMessage) {
        Log.d(TAG, "onDelayMessage $interactKitMessage")

        // A wrapper with no message, or with a poll but a null klass, reaches no listener but is
        // still removed by process().
        when (interactKitMessage.message) {
            null -> {
                val poll = interactKitMessage.poll
                if (poll != null) {
                    val klass = interactKitMessage.klass
                    if (klass != null) {
                        listener.onDelayedPollMessage(klass, poll)
                    }
                }
            }
            else -> {
                listener.onDelayedMessage(interactKitMessage.message!!)
            }
        }
    }

    private fun process() {
        try {
            Log.d(TAG, "process queue.size=" + this.size)
            // The ConcurrentLinkedQueue iterator is weakly consistent and supports remove, so
            // add() from other threads during a pass does not break iteration.
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                try {
                    // Items that are not yet due stay queued for a later pass.
                    if (canAdapt(message)) {
                        adaptDelayMessage(message)
                        onDelayMessage(message)
                        iterator.remove()
                    }
                } catch (e: Exception) {
                    // Any failure while checking, rewriting or delivering drops the item, so one
                    // malformed message cannot stall every later pass.
                    Log.d(TAG, "Dropping message $message, exception= " + e.message)
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "Exception= " + e.message)
            e.printStackTrace()
        }
    }

    private val serverTime: Long
        get() = if (connect != null)
            connect!!.serverTime
        else
            System.currentTimeMillis()

    fun setDefaultDelay(value: Duration) {
        // Negative values are ignored; otherwise the value is clamped to maxDelay. Example:
        // maxDelay 20s and value 30s give defaultDelay 20s, and if delay was 0 it also becomes
        // 20s.
        if (value >= 0.toDuration(DurationUnit.MILLISECONDS)) {
            defaultDelay = value
            if (defaultDelay >= maxDelay) {
                defaultDelay = maxDelay
            }
            // A delay that is already non-zero is kept.
            if (delay == 0.toDuration(DurationUnit.MILLISECONDS)) {
                delay = defaultDelay
            }
        }
        Log.d(InteractKit.TAG, "setDefaultDelay defaultDelay=$defaultDelay")
    }

    fun setMaxDelay(value: Duration) {
        // Negative values are ignored; lowering the maximum pulls defaultDelay and delay down, but
        // raising it never raises them.
        if (value >= 0.toDuration(DurationUnit.MILLISECONDS)) {
            maxDelay = value
            if (defaultDelay > maxDelay) {
                defaultDelay = maxDelay
            }
            if (delay > maxDelay) {
                delay = maxDelay
            }
        }
        Log.d(InteractKit.TAG, "setMaxDelay maxDelay=$maxDelay")
    }

    private fun canAdaptCreate(message: Message?): Boolean {
        if (message != null) {
            val jsonObject = JsonParser.parseString(message.body).asJsonObject
            // Example: published_at 1000 with a 5s delay is due once serverTime reaches 1,005,000
            // ms. A missing field throws and the item is dropped in process().
            val publishedAt = jsonObject.get("published_at").asLong * 1000
            val currentTimeMillis = serverTime
            return publishedAt + delay.inWholeMilliseconds <= currentTimeMillis
        }
        // A "create" wrapper without a message is never due and stays queued until stop().
        return false
    }

    private fun canAdaptRevoke(message: Message?): Boolean {
        if (message != null) {
            val jsonObject = JsonParser.parseString(message.body).asJsonObject
            // Same rule as canAdaptCreate, using sent_at.
            val sentAt = jsonObject.get("sent_at").asLong * 1000
            val currentTimeMillis = serverTime
            return sentAt + delay.inWholeMilliseconds <= currentTimeMillis
        }
        return false
    }

    private fun canAdaptPollCreate(poll: Poll?): Boolean {
        if (poll != null) {
            // A null poll is never due for this and the two following checks, so such a wrapper
            // stays queued.
            val startTime = poll.startTime * 1000
            val currentTimeMillis = serverTime
            return startTime + delay.inWholeMilliseconds <= currentTimeMillis
        }
        return false
    }

    private fun canAdaptPollReveal(poll: Poll?): Boolean {
        if (poll != null) {
            // Due once revealTime plus the delay is reached.
            val startTime = poll.revealTime * 1000
            val currentTimeMillis = serverTime
            return startTime + delay.inWholeMilliseconds <= currentTimeMillis
        }
        return false
    }

    private fun canAdaptPollStop(poll: Poll?): Boolean {
        if (poll != null) {
            // Due once stopTime plus the delay is reached.
            val startTime = poll.stopTime * 1000
            val currentTimeMillis = serverTime
            return startTime + delay.inWholeMilliseconds <= currentTimeMillis
        }
        return false
    }

    private fun canAdaptOther(): Boolean {
        return true
    }

    private fun adaptCreate(interactKitMessage: DelayMessage) {
        val message = interactKitMessage.message
        if (message != null) {

            val reader = JsonReader(StringReader(message.body))
            reader.isLenient = true

            val body = JsonParser.parseReader(reader).asJsonObject

            // The shift uses whole seconds while the due check used full milliseconds. Example: a
            // 2.7s delay turns published_at 1000 into 1002, and the ISO field is formatted from
            // 1,002,000 ms.
            val publishedAt = body.get("published_at").asLong + delay.inWholeSeconds
            val updatedAt = body.get("updated_at").asLong + delay.inWholeSeconds

            body.addProperty("published_at", publishedAt)
            body.addProperty("published_at_iso", Misc.getFormattedDate(publishedAt * 1000))

            body.addProperty("updated_at", updatedAt)
            body.addProperty("updated_at_iso", Misc.getFormattedDate(updatedAt * 1000))

            val enrichedMessage = Message(
                message.channel,
                message.klass,
                body.toString(),
            )

            // The wrapper now holds a new Message with the rewritten body, keeping the channel and
            // klass.
            interactKitMessage.message = enrichedMessage
        }
    }

    private fun adaptRevoke(interactKitMessage: DelayMessage) {
        val message = interactKitMessage.message
        if (message != null) {
            // Shifts sent_at by the delay's whole seconds and rewrites sent_at_iso to match.
            val body = JsonParser.parseString(message.body).asJsonObject
            val sentAt = body.get("sent_at").asLong + delay.inWholeSeconds
            body.addProperty("sent_at", sentAt)
            body.addProperty("sent_at_iso", Misc.getFormattedDate(sentAt * 1000))
            val enrichedMessage = Message(
                message.channel,
                message.klass,
                body.toString(),
            )
            interactKitMessage.message = enrichedMessage
        }
    }

    private fun adaptListings(interactKitMessage: DelayMessage) {
        val message = interactKitMessage.message
        if (message != null) {
            val reader = JsonReader(StringReader(message.body))
            reader.isLenient = true
            val listings = Gson().fromJson<Listings>(reader, Listings::class.java)
            // The maximum is set before the default so the new default is clamped against the new
            // maximum; delay itself changes here only if it was zero.
            setMaxDelay(listings.projectSettings.syncMaxDelay.toDuration(DurationUnit.SECONDS))
            setDefaultDelay(listings.projectSettings.syncDefaultDelay.toDuration(DurationUnit.SECONDS))
            // Events are shifted by the delay in effect after the settings update.
            listings.eventsData.forEach { e -> adaptEvent(e) }
            val enrichedMessage = Message(
                message.channel,
                message.klass,
                Gson().toJson(listings),
            )
            interactKitMessage.message = enrichedMessage
        }
    }

    /**
     * Runs listings through the "listings" rewrite, including its delay-setting side effects,
     * without queueing them or notifying the listener, and returns a new object parsed back from
     * the rewritten JSON.
     */
    fun adaptListings(listings: Listings): Listings {
        val channel = listings.projectSettings.id + "l-"
        val message = Message(
            channel,
            "listings",
            Gson().toJson(listings),
        )

        val delayMessage = DelayMessage(message)
        adaptDelayMessage(delayMessage)

        return Gson().fromJson(delayMessage.message!!.body, Listings::class.java)
    }

    /**
     * Rewrites published_at, updated_at and, for "prediction" snapshots, the nested data times,
     * then delivers at once with no due check and no queueing; exceptions reach the caller instead
     * of being caught as in process().
     */
    fun adaptSnapshot(delayMessage: DelayMessage) {
        val message = delayMessage.message
        if (message != null) {
            val reader = JsonReader(StringReader(message.body))
            reader.isLenient = true
            val body = JsonParser.parseReader(reader).asJsonObject

            val publishedAt = body.get("published_at").asLong + delay.inWholeSeconds
            val updatedAt = body.get("updated_at").asLong + delay.inWholeSeconds

            body.addProperty("published_at", publishedAt)
            body.addProperty("published_at_iso", Misc.getFormattedDate(publishedAt * 1000))
            body.addProperty("updated_at", updatedAt)
            body.addProperty("updated_at_iso", Misc.getFormattedDate(updatedAt * 1000))

            if ("prediction" == body.get("type").asString) {
                adaptPredictionSnapshot(body)
            }

            val enrichedMessage = Message(
                message.channel,
                message.klass,
                body.toString(),
            )

            delayMessage.message = enrichedMessage

            onDelayMessage(delayMessage)
        }
    }

    private fun adaptEvent(event: Event) {
        // Mutates the event in place by the delay's whole seconds.
        event.startAt = event.startAt + delay.inWholeSeconds
        event.endAt = event.endAt + delay.inWholeSeconds
    }

    private fun adaptPredictionSnapshot(snapshot: JsonObject) {
        // Snapshots without a data object keep their nested times unchanged.
        if (snapshot.get("data") != null) {
            val data = snapshot.get("data").asJsonObject
            val startAt = data.get("start_at").asLong + delay.inWholeSeconds
            data.addProperty("start_at", startAt)
            val stopAt = data.get("stop_at").asLong + delay.inWholeSeconds
            data.addProperty("stop_at", stopAt)
            val revealAt = data.get("reveal_answer_at").asLong + delay.inWholeSeconds
            data.addProperty("reveal_answer_at", revealAt)
            snapshot.add("data", data)
        }
    }

    private fun adaptPollCreate(interactKitMessage: DelayMessage) {
        val poll = interactKitMessage.poll
        if (poll != null) {
            // Mutates the shared Poll instance, so the reassignment below keeps the same object.
            val startTime = poll.startTime + delay.inWholeSeconds
            poll.startTime = startTime
            interactKitMessage.poll = poll
        }
    }

    private fun adaptPollReveal(interactKitMessage: DelayMessage) {
        val poll = interactKitMessage.poll
        if (poll != null) {
            // Only revealTime is shifted for a reveal message.
            val revealTime = poll.revealTime + delay.inWholeSeconds
            poll.revealTime = revealTime
            interactKitMessage.poll = poll
        }
    }

    private fun adaptPollStop(interactKitMessage: DelayMessage) {
        val poll = interactKitMessage.poll
        if (poll != null) {
            // Only stopTime is shifted for a stop message.
            val stopTime = poll.stopTime + delay.inWholeSeconds
            poll.stopTime = stopTime
            interactKitMessage.poll = poll
        }
    }

    private fun getScheduledExecutorService(): ScheduledExecutorService {
        if (mScheduledExecutorService == null) {
            // One thread, so passes from add() and from the repeating schedule run one after
            // another rather than overlapping.
            mScheduledExecutorService = Executors.newScheduledThreadPool(1)
        }
        return mScheduledExecutorService!!
    }
}

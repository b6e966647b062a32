/*
 * Holds a poll's definition and the state that arrives later: vote counts, the revealed option and
 * the stop time. Each of votesBreakdown, reveal and stop stores its arguments first and then
 * notifies every registered Callback through a MulticastListener. That listener set is created
 * lazily by add, so events before any add notify nobody. Identity rests on pollId alone.
 */
package co.evrato.sdk.common.models

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.common.utils.Misc
import co.evrato.sdk.common.utils.MulticastListener

import java.util.Arrays

@SuppressLint("LogConditional")
class Poll {
    /**
     * Leaves every other field at its default, which is enough to look up a full Poll in sets or
     * maps, since equals compares pollId only.
     */
    constructor(pollId: String) {
        this.pollId = pollId
    }

    constructor(
        channel: String,
        pollId: String,
        startTime: Long,
        duration: Int,
        question: String?,
        options: Array<String>,
        param: String?,
        requiresValidatedUser: Boolean,
        minVoteOptions: Int,
        maxVoteOptions: Int
    ) {
        this.channel = channel
        this.pollId = pollId
        this.startTime = startTime
        this.duration = duration
        this.question = question
        this.options = options
        this.param = param
        this.requiresValidatedUser = requiresValidatedUser
        this.minVoteOptions = minVoteOptions
        this.maxVoteOptions = maxVoteOptions
    }

    /**
     * Creates the listener holder on first use, so polls with no listeners never allocate one.
     */
    fun add(listener: Callback) {
        if (listeners == null) {
            listeners = MulticastListener()
        }
        if (listeners != null) {
            listeners!!.add(listener)
        }
    }

    var channel = ""
    val pollId: String

    var options = arrayOf<String>()
    var startTime: Long = 0
    var duration = 0
    var question: String? = null
    var param: String? = null
    var requiresValidatedUser = false
    var minVoteOptions = 0
    var maxVoteOptions = 0

    /**
     * Counts from the latest votesBreakdown; they stay null until the first call.
     */
    var counters: IntArray? = null
    var countersPerSource: Map<String?, IntArray>? = null
    var votersPerSource: Map<String?, Int>? = null
    var finalBreakdown = false
    var votesBreakdownTime: Long = 0

    var correctOption = 0
    var revealTime: Long = 0
    var stopTime: Long = 0

    var listeners: MulticastListener<Callback>? = null

    interface Callback {
        fun onVotesBreakdown()
        fun onRevealed()
        fun onStopped()
    }

    /**
     * Two polls with the same pollId are equal even if their options, counters or times differ.
     */
    override fun equals(`object`: Any?): Boolean {
        return if (`object` != null && `object` is Poll) {
            pollId == `object`.pollId
        } else {
            false
        }
    }

    /**
     * Built from pollId alone, matching equals.
     */
    override fun hashCode(): Int {
        return pollId.hashCode() * 31
    }

    fun votesBreakdown(
        counters: IntArray,
        countersPerSource: HashMap<String?, IntArray>,
        votersPerSource: Map<String?, Int>,
        finalBreakdown: Boolean,
        votesBreakdownTime: Long
    ) {
        Log.d(
            TAG,
            "poll=" + pollId + " votesBreakdown counters=" + Arrays.toString(counters) + " countersPerSource=" +
                    Misc.getDebugString(@Suppress("UNCHECKED_CAST") (countersPerSource as Map<String, IntArray?>)) + " votersPerSource=" + votersPerSource.entries
        )
        // All fields are assigned before listeners run, so callbacks read the new counts.
        this.counters = counters
        this.countersPerSource = countersPerSource
        this.votersPerSource = votersPerSource
        this.finalBreakdown = finalBreakdown
        this.votesBreakdownTime = votesBreakdownTime
        listeners?.invoke { it.onVotesBreakdown() }
    }

    /**
     * Stores the correct option before notifying, so onRevealed handlers can read it.
     */
    fun reveal(correctOption: Int, revealTime: Long) {
        Log.d(TAG, "poll=" + pollId + " reveal correctOption=" + correctOption)
        this.correctOption = correctOption
        this.revealTime = revealTime
        listeners?.invoke { it.onRevealed() }
    }

    /**
     * Records stopTime, then fires onStopped for every listener.
     */
    fun stop(stopTime: Long) {
        Log.d(TAG, "poll=" + pollId + " stop")
        this.stopTime = stopTime
        listeners?.invoke { it.onStopped() }
    }

    companion object {
        private const val TAG = "Poll"
    }
}

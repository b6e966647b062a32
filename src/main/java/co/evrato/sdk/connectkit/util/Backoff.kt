package co.evrato.sdk.connectkit.util

import kotlin.math.min

/**
 * Gradually exponentially increases the backoff time after failure and resets the backoff
 * upon success.
 */
class Backoff {

    companion object {
        private const val INITIAL: Long = 500
        private const val MULTIPLIER: Float = 1.5f
        private const val MAXIMUM: Long = 10000
    }

    var backoff: Long = INITIAL
        private set

    /**
     * Sets the backoff back to the initial value.
     */
    fun reset() {
        backoff = INITIAL
    }

    /**
     * Increases the backoff up to the maximum value.
     */
    fun trackFailure() {
        // Float math is truncated back to Long, giving 500, 750, 1125, 1687 (from 1687.5), and
        // never exceeding 10000.
        backoff = min(backoff * MULTIPLIER, MAXIMUM.toFloat()).toLong()
    }

    /**
     * Resets the backoff to the initial value.
     */
    fun trackSuccess() {
        backoff = INITIAL
    }
}

/*
 * Writes Android log lines under a per-instance tag, where debug output depends on one shared
 * switch and errors are always logged.
 */
package co.evrato.sdk.common.enums

import android.util.Log

@Suppress("RedundantVisibilityModifier")
public open class Logger (
    public val tag: String
) {

    public companion object {
        /**
         * Companion field, so toggling it changes behaviour for every Logger at once.
         */
        public var debugEnabled: Boolean = false
    }

    public fun log (message: String) {
        if (debugEnabled) {
            Log.d(tag, message)
        }
    }

    public fun error (message: String) {
        Log.e(tag, message)
    }

    public fun error (throwable: Throwable) {
        Log.e(tag, null, throwable)
    }

}

package com.ixlalia

import android.util.Log

/**
 * The app's log: every message goes to logcat under its tag.
 */
object AppLogger {

    /** The same log, for callers that go through a logger object. */
    val logger = this

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    fun log(tag: String, message: String) = d(tag, message)

    fun debug(tag: String, message: String) = d(tag, message)

    fun info(tag: String, message: String) = i(tag, message)
}

/**
 * Short form of [AppLogger].
 */
object L {
    fun i(tag: String, message: String) = AppLogger.i(tag, message)
}

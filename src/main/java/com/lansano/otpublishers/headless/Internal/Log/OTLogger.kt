/*
 * Every overload ends in log(tag, level, message); the others only fix the tag, the level, or
 * both.
 */
package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

/** The consent SDK's logger: writes to Logcat under the given tag ("OneTrust" when none is given). */
object OTLogger {

    private const val DEFAULT_TAG = "OneTrust"

    @JvmStatic
    fun log(tag: String, level: Int, message: String) {
        // Levels outside VERBOSE (2) to ASSERT (7) are clamped, so 0 prints as VERBOSE and 10 as
        // ASSERT, and Log.println gets a valid priority.
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) = log(tag, Log.INFO, message)

    @JvmStatic
    fun log(message: String) = log(DEFAULT_TAG, Log.INFO, message)

    @JvmStatic
    fun a(tag: String, level: Int, message: String) = log(tag, level, message)

    /**
     * This a logs at DEBUG, while the three-argument a uses the level as given.
     */
    @JvmStatic
    fun a(tag: String, message: String) = log(tag, Log.DEBUG, message)

    /**
     * c logs at ERROR.
     */
    @JvmStatic
    fun c(tag: String, message: String) = log(tag, Log.ERROR, message)

    @JvmStatic
    fun debug(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun info(tag: String, message: String) = log(tag, Log.INFO, message)

    @JvmStatic
    fun warn(tag: String, message: String) = log(tag, Log.WARN, message)

    @JvmStatic
    fun error(tag: String, message: String) = log(tag, Log.ERROR, message)

    @JvmStatic
    fun error(message: String) = log(DEFAULT_TAG, Log.ERROR, message)

    @JvmStatic
    fun logDebug(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun logInfo(tag: String, message: String) = log(tag, Log.INFO, message)

    /**
     * logMessage logs at DEBUG, not at INFO like log(tag, message).
     */
    @JvmStatic
    fun logMessage(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun logError(tag: String, message: String) = log(tag, Log.ERROR, message)
}

/*
 * log, logError and logException do the same thing: each logs message followed by the exception's
 * message.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object ErrorLogHelper {

    @JvmStatic
    fun log(message: String, error: Exception, level: Int, tag: String) {
        // No separator is added, and a null exception message appends the text null.
        OTLogger.log(tag, level, message + error.message)
    }

    @JvmStatic
    fun logError(message: String, error: Exception, level: Int, tag: String) = log(message, error, level, tag)

    @JvmStatic
    fun logException(message: String, error: Exception, level: Int, tag: String) = log(message, error, level, tag)
}

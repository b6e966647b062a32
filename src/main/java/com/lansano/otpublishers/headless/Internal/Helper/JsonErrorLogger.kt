/*
 * Logs the builder's text followed by the exception's message; the caller's builder keeps the
 * appended message afterwards.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object JsonErrorLogger {

    @JvmStatic
    fun logError(error: Exception, message: StringBuilder, level: Int, tag: String) {
        OTLogger.log(tag, level, message.append(error.message).toString())
    }
}

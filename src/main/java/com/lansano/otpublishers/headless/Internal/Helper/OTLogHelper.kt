/*
 * Logs a message followed directly by a boolean, as "true" or "false", through OTLogger.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object OTLogHelper {

    @JvmStatic
    fun log(message: String, value: Boolean, level: Int, tag: String) {
        OTLogger.log(tag, level, message + value)
    }
}

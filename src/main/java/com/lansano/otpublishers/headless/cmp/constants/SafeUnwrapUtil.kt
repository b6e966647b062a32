/*
 * Logs an error under a fixed tag, naming the value, when that value is null; non-null values pass
 * silently.
 */
package com.lansano.otpublishers.headless.cmp.constants

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object SafeUnwrapUtil {

    @JvmStatic
    fun logNullValue(value: Any?, name: String) {
        if (value == null)
            OTLogger.logError(TAG, "Null value detected: $name")
    }

    private const val TAG = "SafeUnWrapUtil"
}

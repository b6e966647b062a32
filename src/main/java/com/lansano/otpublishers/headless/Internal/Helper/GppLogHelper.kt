/*
 * Logs message followed by value; a null value appends the text null.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object GppLogHelper {

    @JvmStatic
    fun log(message: String, level: Int, value: String?, tag: String) {
        OTLogger.log(tag, level, message + value)
    }
}

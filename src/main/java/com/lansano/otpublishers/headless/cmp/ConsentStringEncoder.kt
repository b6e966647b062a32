/*
 * Encodes a string as UTF-8 bytes, then as Base64, and logs the result.
 */
package com.lansano.otpublishers.headless.cmp

import android.util.Base64
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.nio.charset.Charset

internal object ConsentStringEncoder {
    fun encodeConsentToBase64(otConsentData: String):String {


        val utf8Charset = Charset.forName("UTF-8")
        val bytes = otConsentData.toByteArray(utf8Charset)

        // NO_WRAP keeps the output on one line with no inserted line breaks.
        val base64Data = (Base64.encodeToString(bytes, Base64.NO_WRAP))
        OTLogger.logInfo("OTCMP", "generateOTConsentString: $base64Data")
        return base64Data
    }
}

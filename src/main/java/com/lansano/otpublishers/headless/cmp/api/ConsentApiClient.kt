package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/** Sends a consent interaction of the CMP flow: the consent is saved through the SDK with that interaction. */
class ConsentApiClient(private val context: Context) {

    fun sendConsent(interactionType: String, environment: String, isOffline: Boolean, isAuthenticated: Boolean) {
        OTLogger.logInfo(
            "OTCMP",
            "Saving consent '$interactionType' for $environment (offline=$isOffline, authenticated=$isAuthenticated)"
        )
        OTPublishersHeadlessSDK(context).saveConsent(interactionType)
    }
}

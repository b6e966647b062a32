/*
 * Turns the yes-or-no result of a CMP data request into a success or failure call on the caller's
 * callback, with the environment name added to the message. On success it first asks the SDK, when
 * one is given, to reload its local state.
 */
package com.lansano.otpublishers.headless.cmp.api

import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.cmp.CmpEnvironment

/** Tells [callback] the outcome of a CMP data request as an [OTResponse]. */
class CmpApiCallback(
    val client: CmpApiClient,
    val environment: CmpEnvironment,
    val sdk: OTPublishersHeadlessSDK?,
    private val callback: OTCallback
) {
    fun onDataFetched(success: Boolean, message: String) {
        if (success) {
            sdk?.reInitiateLocalVariable()
            // For example, the message "Preference center data available" in the production
            // environment becomes "Preference center data available (PRODUCTION)".
            callback.onSuccess(OTResponse("OT_SUCCESS", 200, "$message (${environment.getName()})", null))
        } else {
            // Every failure gets code 404, whatever its cause.
            callback.onFailure(OTResponse("OT_ERROR", 404, "$message (${environment.getName()})", null))
        }
    }
}

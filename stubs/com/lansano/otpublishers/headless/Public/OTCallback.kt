// Stand-in for the consent SDK's OTCallback (the OneTrust-like headless SDK com.lansano.otpublishers,
// public API not in the tree and not served): told whether startSDK could load the consent data.
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onSuccess(response: OTResponse)

    fun onFailure(response: OTResponse)
}

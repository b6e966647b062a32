// Stand-in for the consent SDK's OTResponse (com.lansano.otpublishers headless SDK, public API not in
// the tree and not served): the outcome of startSDK as given to OTCallback.
package com.lansano.otpublishers.headless.Public.Response

class OTResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String?
) {
    override fun toString(): String =
        "OTResponse(type=$responseType, code=$responseCode, message=$responseMessage)"
}

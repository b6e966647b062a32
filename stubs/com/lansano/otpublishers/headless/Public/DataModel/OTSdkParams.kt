// Stand-in for the consent SDK's OTSdkParams (com.lansano.otpublishers headless SDK, public API not in the
// tree and not served): optional start parameters (country/region override, profile sync, UC purposes flag).
package com.lansano.otpublishers.headless.Public.DataModel

class OTSdkParams(
    private val countryCode: String? = null,
    private val regionCode: String? = null,
    private val profileSyncParams: OTProfileSyncParams? = null,
    private val ucPurposeFlowEnabled: String? = null
) {
    fun getOTCountryCode(): String? = countryCode

    fun getOTRegionCode(): String? = regionCode

    fun getOtProfileSyncParams(): OTProfileSyncParams? = profileSyncParams

    fun getUCPurposeFlowEnabled(): String? = ucPurposeFlowEnabled
}

// Stand-in for the consent SDK's OTGeolocationModel (com.lansano.otpublishers headless SDK, public API not
// in the tree and not served): a country and state (region) code.
package com.lansano.otpublishers.headless.Public.DataModel

class OTGeolocationModel(val country: String?, val state: String?) {
    override fun toString(): String = "OTGeolocationModel(country=$country, state=$state)"
}

package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import org.json.JSONObject

/**
 * Obfuscated receiver of a vendor's device-storage disclosure for the vendor-detail fragment [fragment];
 * [purposes] are the IAB purposes the disclosure's entries refer to. The last disclosure received is kept
 * in [disclosures].
 */
class b_2(val fragment: c_2, val purposes: JSONObject) {

    var disclosures: JSONObject? = null
        private set

    fun a(disclosures: JSONObject?) {
        this.disclosures = disclosures
        OTLogger.a("VendorDetail", "onDisclosureFetched: $disclosures")
    }
}

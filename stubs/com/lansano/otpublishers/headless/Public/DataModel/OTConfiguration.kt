// Stand-in for the consent SDK's OTConfiguration (com.lansano.otpublishers headless SDK, public API not in
// the tree and not served): the app-side UI configuration the SDK's screens take; here the custom typefaces
// by key.
package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.Typeface

class OTConfiguration(private val typeFaces: Map<String, Typeface> = emptyMap()) {

    /** The custom typeface registered under [key], or null. */
    fun getOtTypeFaceMap(key: String?): Typeface? = key?.let { typeFaces[it] }
}

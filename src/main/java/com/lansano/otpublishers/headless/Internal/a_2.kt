package com.lansano.otpublishers.headless.Internal

import org.json.JSONObject

/** Obfuscated JSON helper used by the vendor-detail fragment. */
object a_2 {

    /** Whether [json] is null or has no entries. */
    @JvmStatic
    fun a(json: JSONObject?): Boolean = JsonUtils.isNullOrEmpty(json)
}

/*
 * Reads JSON values without throwing, so a missing key or wrong type yields false, null or the
 * given default.
 */
package com.lansano.otpublishers.headless.UI.extensions

import org.json.JSONObject

internal fun getBooleanOrFalse(key: String, json: JSONObject?): Boolean {
    return try {
        json?.getBoolean(key) ?: false
    } catch (e: Exception) {
        false
    }
}

internal fun getStringOrNull(key: String, json: JSONObject): String? {
    return try {
        return json.getString(key)
    } catch (e: Exception) {
        null
    }
}

internal fun JSONObject?.getStringOrDefault(key: String, defaultValue: String): String {
    return try {
        // A null receiver gives null here, which the trailing elvis turns into the default.
        this?.getString(key)
    } catch (e: Exception) {
        defaultValue
    } ?: defaultValue
}

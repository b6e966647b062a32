/*
 * Converts a string map to an Android Bundle and back, one entry per key.
 */
package com.lorrovia.sdk.ubform.utils.ext

import android.os.Bundle

internal fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    keys.forEach { key -> bundle.putString(key, this[key]) }
    return bundle
}

internal fun Bundle.toMap(): Map<String, String> {
    val map = HashMap<String, String>()
    // getString yields null for absent or non-string values, and those keys are skipped, so the
    // map can be smaller than the bundle.
    keySet().forEach {  key -> getString(key)?.let {  value -> map[key] = value } }
    return map
}

/*
 * Gson payload wrapper whose tag defaults to debug-info when omitted.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

data class RRCustomData(
    @SerializedName("tag") private val tag: String = "debug-info",
    @SerializedName("payload") private val payload: Any,
)

/*
 * Gson-serializable record of replay settings, with each field written under the JSON key named in
 * its SerializedName annotation.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

data class DiagnosticsConfig(
    @SerializedName("sampleRate")
    private val sampleRate: Double,
    @SerializedName("maskLevel")
    private val maskLevel: String,
    @SerializedName("lowMemoryMode")
    private val lowMemoryMode: Boolean,
    @SerializedName("maxStorageBytes")
    private val maxStorageBytes: Long,
    @SerializedName("maxBandwidthBytes")
    private val maxBandwidthBytes: Int,
)

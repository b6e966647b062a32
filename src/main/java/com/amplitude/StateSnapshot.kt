/*
 * Gson-serializable diagnostics snapshot of a replay session: identity and platform details, the
 * nested DiagnosticsConfig, storage and heap figures, and upload state, each under its
 * SerializedName key.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

/**
 * Only sessionId, lastUploadTimestamp and lastError are nullable; every field is private and
 * read-only, so values are set only through the constructor.
 */
data class StateSnapshot(
    @SerializedName("sessionId")
    private val sessionId: Long?,
    @SerializedName("version")
    private val version: String,
    @SerializedName("androidVersion")
    private val androidVersion: Int,
    @SerializedName("isComposeAvailable")
    private val isComposeAvailable: Boolean,
    @SerializedName("config")
    private val config: DiagnosticsConfig,
    @SerializedName("totalStorageSize")
    private val totalStorageSize: Long,
    @SerializedName("percentOfQuota")
    private val percentOfQuota: Double,
    @SerializedName("maxHeapSize")
    private val maxHeapSize: Long,
    @SerializedName("availableHeapSize")
    private val availableHeapSize: Long,
    @SerializedName("pendingEvents")
    private val pendingEvents: Long,
    @SerializedName("lastUploadTimestamp")
    private val lastUploadTimestamp: Long?,
    @SerializedName("failedUploadCount")
    private val failedUploadCount: Int,
    @SerializedName("lastError")
    private val lastError: String?,
    @SerializedName("throttled")
    private val throttled: Boolean,
    @SerializedName("bytesSentToday")
    private val bytesSentToday: Int,
)

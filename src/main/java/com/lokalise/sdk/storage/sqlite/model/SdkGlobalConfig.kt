/*
 * Immutable value grouping SDK-wide settings; only lastKnownAppVersion may be null.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkGlobalConfig(
    val userUUID: String,
    val bundleId: Long,
    val lastKnownAppVersion: String?
)

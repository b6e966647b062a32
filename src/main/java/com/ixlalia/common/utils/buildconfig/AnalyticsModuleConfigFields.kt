package com.ixlalia.common.utils.buildconfig

/**
 * The build's settings for the AnalyticsModule.
 */
data class AnalyticsModuleConfigFields(
    val amplitudeApiKey: String,
    val isTrackingOptOut: Boolean,
)

/*
 * Carries the three privacy choices sent in the settings request body.
 */
package com.ixlalia.http.requestmodel.privacy

data class PrivacySettingsRequestBody(
    val analyticsOptIn: Boolean,
    val recommendationsOptIn: Boolean,
    val privacyPolicyVersion: String,
)

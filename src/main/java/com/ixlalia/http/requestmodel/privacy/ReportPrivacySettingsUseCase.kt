/*
 * Thin entry point that hands the user's privacy choices straight to PrivacySettingsManager, which
 * queues them for background delivery.
 */
package com.ixlalia.http.requestmodel.privacy

class ReportPrivacySettingsUseCase(
    private val privacySettingsManager: PrivacySettingsManager,
) {
    fun execute(
        analyticsOptin: Boolean,
        recommendationsOptIn: Boolean,
        privacyPolicyVersion: String,
    ) {
        privacySettingsManager.reportSettings(
            analyticsOptin,
            recommendationsOptIn,
            privacyPolicyVersion,
        )
    }
}

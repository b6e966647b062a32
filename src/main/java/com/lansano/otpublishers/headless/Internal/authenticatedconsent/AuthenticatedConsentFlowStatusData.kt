package com.lansano.otpublishers.headless.Internal.authenticatedconsent

/**
 * Data class designed to hold the consent status information for the Authenticated Consent Flow. (ACF)
 *
 * @property otConsentStr The consent string.
 * @property iabTcString The IAB TCF consent string.
 * @property gppString The GPP consent string.
 * @property gacString The GAC consent string.
 * @property timeStamp The timestamp of the consent status.
 */
data class AuthenticatedConsentFlowStatusData(
    val otConsentStr: String,
    val iabTcString: String,
    val gppString: String,
    val gacString: String,
    val timeStamp: Long
)

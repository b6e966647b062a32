package com.lansano.otpublishers.headless.gcm.consent

/** A Google consent-mode status. */
enum class OTGCMConsentStatus {
    GRANTED,
    DENIED,
    UNKNOWN
}

package com.lansano.otpublishers.headless.gcm.consent

/** Whether the SDK has consent data to report. */
enum class OTSDKStatus {
    NOT_INITIALIZED,
    INITIALIZED
}

package com.lansano.otpublishers.headless.UI.DataModels

/** The consent state of an SDK in the SDK list. */
enum class ConsentState {
    CONSENTED,
    NOT_CONSENTED,
    ALWAYS_ACTIVE
}

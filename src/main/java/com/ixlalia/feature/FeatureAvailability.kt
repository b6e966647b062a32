package com.ixlalia.feature

/**
 * Whether a feature is offered, and whether it needs the user to log in.
 */
enum class FeatureAvailability {
    AVAILABLE,
    AVAILABLE_LOGIN_REQUIRED,
    UNAVAILABLE
}

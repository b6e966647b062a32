/*
 * The three privacy states a dependency group can hold.
 */
package com.ixlalia.onboarding.model.domain

enum class PrivacyStatus {
    ALWAYS_ACTIVE,
    ACTIVE,
    INACTIVE
}

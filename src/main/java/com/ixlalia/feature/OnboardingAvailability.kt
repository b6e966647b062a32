/*
 * Four onboarding states, declared with no behavior of their own.
 */
package com.ixlalia.feature

enum class OnboardingAvailability {
    LOGIN_REQUIRED, SKIPPABLE, DELAYED, UNAVAILABLE
}

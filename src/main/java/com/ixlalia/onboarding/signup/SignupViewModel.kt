package com.ixlalia.onboarding.signup

import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EventCategory
import com.ixlalia.persistence.Persistence

/**
 * The sign-up method selection: tracking of the screen and its links, and the identity provider of
 * the sign-up about to start.
 */
class SignupViewModel(
    private val trackingManager: DFLTrackingManager,
    private val persistence: Persistence,
) : ViewModel() {

    fun trackScreenView() = trackingManager.trackScreenView(SCREEN_NAME)

    fun trackTermsOfService() = trackingManager.trackTermsOfService(SCREEN_NAME, EventCategory.SIGNUP)

    fun trackPrivacyPolicy() = trackingManager.trackPrivacyPolicy(SCREEN_NAME, EventCategory.SIGNUP)

    /** An e-mail sign-up has no identity provider: the one of an earlier social login is forgotten. */
    fun onEmailSignupSelected() = persistence.storeIdpId(null)

    companion object {
        const val SCREEN_NAME = "Sign Up Method Selection"
    }
}

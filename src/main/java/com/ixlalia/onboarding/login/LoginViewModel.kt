package com.ixlalia.onboarding.login

import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import com.ixlalia.EventCategory
import com.ixlalia.persistence.Persistence

/**
 * The login method selection: tracking of the screen and its links, and the identity provider of
 * the login about to start.
 */
class LoginViewModel(
    private val trackingManager: DFLTrackingManager,
    private val persistence: Persistence,
) : ViewModel() {

    fun trackScreenView() = trackingManager.trackScreenView(SCREEN_NAME)

    fun trackTermsOfService() = trackingManager.trackTermsOfService(SCREEN_NAME, EventCategory.LOGIN)

    fun trackPrivacyPolicy() = trackingManager.trackPrivacyPolicy(SCREEN_NAME, EventCategory.LOGIN)

    /** An e-mail login has no identity provider: the one of an earlier social login is forgotten. */
    fun onEmailLoginSelected() = persistence.storeIdpId(null)

    companion object {
        const val SCREEN_NAME = "Login Method Selection"
    }
}

package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences

object GoogleAdsConsentHelper {

    /** Marks the Google vendors as enabled once their list was downloaded. */
    @JvmStatic
    fun refreshConsent(preferences: DefaultUserPreferences) {
        preferences.getSharedPreferences().edit().putBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", true).apply()
    }
}

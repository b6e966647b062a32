package com.lansano.otpublishers.headless.Internal.Constants

import com.lansano.otpublishers.headless.cmp.CmpStorageKeys

/**
 * A null key is never a user preference, so callers need no null check first.
 */
object UserPreferenceKeys {

    /** The keys kept per user profile: the CMP storage keys. */
    @JvmStatic
    fun isUserPreference(key: String?): Boolean = key != null && CmpStorageKeys.cmpKeys.contains(key)
}

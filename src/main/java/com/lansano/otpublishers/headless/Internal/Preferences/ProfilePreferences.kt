package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.profile.ProfileStorage

/**
 * The preferences of one user profile (multi-profile mode without the CMP flow): every key is read from
 * and written to the profile's own file, "...preference.OTT_USER_" plus the profile's GUID (the default
 * profile's GUID when [profileId] is empty). [commonPreferences] is the default-user file it belongs to.
 */
class ProfilePreferences(
    context: Context,
    val commonPreferences: SharedPreferences,
    profileId: String?
) : SharedPreferences by open(context, profileId) {

    private companion object {
        fun open(context: Context, profileId: String?): SharedPreferences {
            val storage = ProfileStorage(context)
            val guid = storage.getProfileGuid(profileId) ?: storage.getDefaultProfileGuid()
            return context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OTT_USER_$guid",
                Context.MODE_PRIVATE
            )
        }
    }
}

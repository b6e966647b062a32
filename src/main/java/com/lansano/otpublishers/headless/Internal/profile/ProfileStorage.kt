package com.lansano.otpublishers.headless.Internal.profile

import android.content.Context
import java.util.Locale
import java.util.UUID

/**
 * Names the storage of user profiles: each profile id (case-insensitive) has a stable GUID, derived from
 * the id, that suffixes the profile's preferences files.
 */
class ProfileStorage(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun getProfileGuid(profileId: String?): String? =
        profileId?.takeIf { it.isNotBlank() }?.let {
            UUID.nameUUIDFromBytes(it.lowercase(Locale.US).toByteArray()).toString()
        }

    fun getDefaultProfileGuid(): String = UUID.nameUUIDFromBytes(DEFAULT_PROFILE.toByteArray()).toString()

    fun getStorageSuffix(profileId: String?): String? = getProfileGuid(profileId)

    fun getDefaultStorageSuffix(): String = getDefaultProfileGuid()

    private companion object {
        const val DEFAULT_PROFILE = "OT_DEFAULT_PROFILE"
    }
}

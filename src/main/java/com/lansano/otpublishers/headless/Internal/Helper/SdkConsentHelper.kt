/*
 * Reads the group-to-SDK map, writes 1 or 0 for each SDK of the group into the SDK status map, and
 * stores that map back.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

/** Gives the SDKs of a consent group (the group's first-party cookies) the group's consent. */
class SdkConsentHelper(context: Context) {

    private val preferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()

    fun updateSdkConsent(sdk: OTPublishersHeadlessSDK, groupId: String, consent: Boolean) {
        // A group that is missing from the map changes nothing.
        val groupSdks = read("OT_CMP_INTERNAL_SDK_GROUP_MAP").optJSONArray(groupId) ?: return
        val sdkStatus = read("OT_CMP_SDK_IDS")
        for (i in 0 until groupSdks.length()) {
            // For example, with {"G1":["s1","s2"]} and consent true, OT_CMP_SDK_IDS gains s1:1 and
            // s2:1 and keeps its other entries.
            sdkStatus.put(groupSdks.optString(i), if (consent) 1 else 0)
        }
        preferences.edit().putString("OT_CMP_SDK_IDS", sdkStatus.toString()).apply()
    }

    /**
     * A missing or unparsable value reads as an empty object, so an unreadable status map is
     * replaced by the group's entries alone.
     */
    private fun read(key: String): JSONObject = try {
        JSONObject(preferences.getString(key, null) ?: "{}")
    } catch (e: Exception) {
        JSONObject()
    }
}

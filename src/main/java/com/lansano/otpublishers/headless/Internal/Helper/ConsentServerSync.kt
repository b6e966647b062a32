package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import org.json.JSONObject

/**
 * Hands the consent of the CMP flow on to the SDK's own consent keys ("OTT_CONSENT_STATUS" for groups,
 * "OT_INTERNAL_SDK_STATUS_MAP" for SDKs, the keys the data migrator reads), merging the given statuses
 * into the stored ones.
 */
class ConsentServerSync(context: Context) {

    private val preferences = DefaultUserPreferences(context, "OTT_DEFAULT_USER").getSharedPreferences()

    fun syncGroupConsents(consentMap: JSONObject) = merge("OTT_CONSENT_STATUS", consentMap)

    fun syncSdkConsents(sdkConsentMap: JSONObject) = merge("OT_INTERNAL_SDK_STATUS_MAP", sdkConsentMap)

    /** Marks the synced consent as saved for [cmpEnvironment]. */
    fun syncConsents(cmpEnvironment: String) {
        preferences.edit()
            .putString("OT_CMP_LAST_SYNC_ENVIRONMENT", cmpEnvironment)
            .putLong("OT_CMP_LAST_SYNC_TIME", System.currentTimeMillis())
            .apply()
        OTLogger.logInfo("OTCMP", "Consent synced for environment $cmpEnvironment")
    }

    private fun merge(key: String, updates: JSONObject) {
        val stored = try {
            JSONObject(preferences.getString(key, null) ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        for (id in updates.keys()) stored.put(id, updates.get(id))
        preferences.edit().putString(key, stored.toString()).apply()
    }
}

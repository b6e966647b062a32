package com.lansano.otpublishers.headless.gcm

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import com.lansano.otpublishers.headless.gcm.consent.OTSDKStatus
import org.json.JSONObject

/**
 * Reads the Google consent-mode state of the CMP flow: the GCM settings saved with the app configuration
 * ("OT_CMP_GCM_DATA": for each consent type the id of the consent group that governs it, under
 * "analyticsStorage", "adStorage", "adUserData" and "adPersonalization") and the saved group consents
 * ("OT_CMP_CONSENT_STATUS_MAP"). A type is granted when its group is consented.
 */
object GoogleConsentModeDataLoader {

    class ConsentType(
        val analyticsStorage: OTGCMConsentStatus,
        val adStorage: OTGCMConsentStatus,
        val adUserData: OTGCMConsentStatus,
        val adPersonalization: OTGCMConsentStatus
    )

    class GoogleConsentModeData(val sdkStatus: OTSDKStatus, val consentType: ConsentType)

    @JvmStatic
    fun load(context: Context): GoogleConsentModeData {
        val preferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
        val gcmInfo = parse(preferences.getString("OT_CMP_GCM_DATA", null))
        val consentMap = parse(preferences.getString("OT_CMP_CONSENT_STATUS_MAP", null))
        val status = if (consentMap == null) OTSDKStatus.NOT_INITIALIZED else OTSDKStatus.INITIALIZED

        fun statusOf(type: String): OTGCMConsentStatus {
            val groupId = gcmInfo?.optString(type).orEmpty()
            if (groupId.isEmpty() || consentMap == null || !consentMap.has(groupId)) return OTGCMConsentStatus.UNKNOWN
            return if (consentMap.optInt(groupId) == 1) OTGCMConsentStatus.GRANTED else OTGCMConsentStatus.DENIED
        }

        return GoogleConsentModeData(
            status,
            ConsentType(
                analyticsStorage = statusOf("analyticsStorage"),
                adStorage = statusOf("adStorage"),
                adUserData = statusOf("adUserData"),
                adPersonalization = statusOf("adPersonalization")
            )
        )
    }

    private fun parse(text: String?): JSONObject? = try {
        text?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
    } catch (e: Exception) {
        null
    }
}

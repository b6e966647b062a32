/*
 * Reads and writes consent-module settings in a single shared-preferences store reached through a
 * DefaultUserPreferences object, which is built from the context at construction. Each setter
 * writes one key with apply(), so the change is visible in memory at once but is saved to disk in
 * the background. Each getter reads its key back and falls back to a default when the key is
 * absent. The nested helper reads the last-consented timestamp from whichever
 * DefaultUserPreferences it is given and converts it to epoch milliseconds.
 */
package com.lansano.otpublishers.headless.cmp.preference

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.StringUtils
import java.time.Instant
import org.json.JSONObject

class CmpPreferences(context: Context) {

    val preferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER")

    fun getSdkIdNameMap(): JSONObject {
        // The default is "{}" when the key is missing; an empty stored string is caught on the
        // next line and also yields an empty object.
        val loadedSdkIds: String? = preferences.getSharedPreferences().getString("OT_CMP_SDKS_ID_NAME_MAP", "{}")
        if (loadedSdkIds.isNullOrEmpty()) {
            return JSONObject()
        }
        // Malformed JSON is logged and replaced by an empty object, so callers never receive a
        // parse exception.
        return try {
            JSONObject(loadedSdkIds)
        } catch (e: Exception) {
            OTLogger.logError("OTCMP", "Error parsing SDK IDs: ${e.message}")
            JSONObject()
        }
    }
    /**
     * Sets whether the UI is in RTL mode or not.
     */
    fun setRtlFlag(isRtl: Boolean) {
        preferences.getSharedPreferences().edit().putBoolean("OT_CMP_USE_RTL", isRtl).apply()
        OTLogger.logInfo("OTCMP", "setRTLFlag: $isRtl")
    }

    fun getPurposeListForVendorDetails(): String? {
        // Returns the empty string when the key is absent.
        return preferences.getSharedPreferences().getString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", "")
    }

    fun setAddRenameHeader(shouldAddRenameHeader: Boolean) {
        preferences.getSharedPreferences().edit().putBoolean("OT_CMP_ADD_RENAME_HEADER", shouldAddRenameHeader).apply()
    }


    fun getDataDownloadStatus(context: Context): Int {
        // -1 is returned when no status has been saved, which is the same value
        // saveDataDownloadStatus writes for unrecognized input.
        val dataDownloadStatus = preferences.getSharedPreferences().getInt("OT_CMP_DATA_DOWNLOAD_STATUS", -1)
        OTLogger.logInfo("OTCMP", "Data download status: $dataDownloadStatus")
        return dataDownloadStatus
    }

    fun saveDataDownloadStatus(status: Int, context: Context) {
        // Unknown status values are stored as -1
        var dataDownloadStatus = -1

        // Only 1, 2 and 3 are kept; for example, a status of 0 or 7 is stored as -1.
        when (status) {
            1 -> dataDownloadStatus = 1
            2 -> dataDownloadStatus = 2
            3 -> dataDownloadStatus = 3
        }

        val saveStatus = preferences.getSharedPreferences()
        OTLogger.logInfo("OTCMP", "Saving data download status : $dataDownloadStatus")
        saveStatus.edit().putInt("OT_CMP_DATA_DOWNLOAD_STATUS", dataDownloadStatus).apply()
    }

    class ConsentDateHelper {

        companion object {
            @JvmStatic
            fun getLastConsentedDate(profileSharedPreference: DefaultUserPreferences): Long {
                val persistedDate: String? =
                    profileSharedPreference.getSharedPreferences().getString("OT_CMP_LAST_CONSENTED_DATE", null)
                // A missing or empty value gives 0. Otherwise the text is parsed as an ISO-8601
                // instant, and any other format makes Instant.parse throw to the caller.
                return persistedDate?.let {
                    if (StringUtils.isNullOrEmpty(it)) 0L else {
                        Instant.parse(it).toEpochMilli()
                    }
                } ?: 0L

            }
        }

    }
}

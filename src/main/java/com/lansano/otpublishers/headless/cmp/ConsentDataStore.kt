/*
 * Saves consent-management responses (banner, preference-center, vendor-list, consent API and UCP
 * data) into SharedPreferences and reads parts of them back. The constructor picks one preferences
 * target: a per-profile RoutingSharedPreferences or ProfilePreferences when the stored
 * multi-profile flag is set, otherwise the default group file. Most reads and writes go through
 * that target. The entry points (saveBannerData, savePcData, saveVendorData,
 * saveConsentApiResponse, saveUcpData) each parse the JSON string and pass it to private savers
 * for storageKeys, appConfig, prompts, purpose trees and vendor lists; several then push group,
 * SDK or overall consent through ConsentServerSync. Geolocation links the calls: saveAppConfig
 * records the response location, saveBannerData compares it with the earlier one to decide whether
 * PC and vendor data are dropped, and saveConsentApiResponse keeps a copy as the location at
 * consent time.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lansano.otpublishers.headless.Internal.ConsentStatusReader
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Helper.BannerUiHelper
import com.lansano.otpublishers.headless.Internal.Helper.ConsentServerSync
import com.lansano.otpublishers.headless.Internal.Helper.GeolocationStore
import com.lansano.otpublishers.headless.Internal.Helper.GoogleAdsConsentHelper
import com.lansano.otpublishers.headless.Internal.Helper.JsonPreferenceSaver
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceWriter
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.VendorPreferences
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Internal.profile.ProfileDataSaver
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.cmp.api.ConsentApiClient
import com.lansano.otpublishers.headless.cmp.consent.ConsentBoolUtils
import com.lansano.otpublishers.headless.gcm.FirebaseConsentUpdater
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Internal class used for saving the CMP API responses to the preferences */
internal class ConsentDataStore(ctx: Context) {

    /**
     * Kept for the helpers built on demand (GeolocationStore, VendorPreferences, PreferenceStore,
     * ConsentServerSync and others); holding it keeps that Context referenced for the lifetime of
     * this instance.
     */
    private val context = ctx
    /**
     * Preferences target chosen once in init and not changed afterwards, so every write through it
     * lands in the profile that was active at construction.
     */
    private val cmpPreferenceHelper: SharedPreferences?
    private var otCMPConsentMap = JSONObject()
    /**
     * This map and the consent map above are parsed copies of the stored status strings, filled
     * once in init; they stay empty JSONObjects when nothing is stored.
     */
    private var otCMPLIMap = JSONObject()

    /**
     * Resolves the preferences target first, because the map reads at the end of this block and
     * every later method depend on it. The multi-profile flag comes from a DefaultUserPreferences
     * whose name depends on CmpConfig.isCmpSdkEnabled(), while the active profile id always comes
     * from defaultGroup.
     */
    init {
        // Default-group file: the single-profile target, and the source of OT_ACTIVE_PROFILE_ID in
        // both modes.
        val defaultGroup = ctx.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        val isMultiProfileEnabled: Boolean
        val proPref: SharedPreferences?
        if (CmpConfig.isCmpSdkEnabled()) {
            // CMP-enabled branch: OT_ENABLE_MULTI_PROFILE is read from the .OT_CMP_DEFAULT_USER
            // preferences with a default of false, so only an explicit true switches to
            // per-profile storage.
            if (DefaultUserPreferences(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).getPreferences().let {
                    PreferenceHelper.getBoolean(
                        defValue = false,
                        preferences = it,
                        key = "OT_ENABLE_MULTI_PROFILE"
                    )
                }
            ) {
                // The profile id is read from defaultGroup, not from the preferences the flag came
                // from, and is logged before use.
                val activeProfileId = defaultGroup.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                // The CMP path wraps the profile in RoutingSharedPreferences; the non-CMP path
                // below uses ProfilePreferences.
                proPref = RoutingSharedPreferences(ctx, defaultGroup, activeProfileId)
                isMultiProfileEnabled = true
            } else {
                isMultiProfileEnabled = false
                proPref = null
            }
        } else {
            // Non-CMP branch: the same flag is read from the OTT_DEFAULT_USER preferences, and a
            // true value routes storage through ProfilePreferences for the active profile.
            if (DefaultUserPreferences(ctx, "OTT_DEFAULT_USER", Context.MODE_PRIVATE).getPreferences().let {
                    PreferenceHelper.getBoolean(
                        defValue = false,
                        preferences = it,
                        key = "OT_ENABLE_MULTI_PROFILE"
                    )
                }
            ) {
                val activeProfileId = defaultGroup.getString("OT_ACTIVE_PROFILE_ID", "")

                proPref = ProfilePreferences(ctx, defaultGroup, activeProfileId)
                isMultiProfileEnabled = true
            } else {
                isMultiProfileEnabled = false
                proPref = null
            }
        }
        // CMP enabled with the flag set gives the RoutingSharedPreferences. CMP disabled with the
        // flag set gives the ProfilePreferences. A false flag in either mode gives defaultGroup.
        // Both multi-profile branches return the same proPref, so the choice depends only on the
        // flag.
        cmpPreferenceHelper = when {
            CmpConfig.isCmpSdkEnabled() && isMultiProfileEnabled -> proPref
            isMultiProfileEnabled -> proPref
            else -> defaultGroup
        }
        // Reads the stored group-consent map string through ConsentStatusReader, with null as the
        // default.
        val generalConsentStatus =
            ConsentStatusReader.readString(cmpPreferenceHelper, "OT_CMP_CONSENT_STATUS_MAP", null, cmpPreferenceHelper)
        val generalLIStatus = cmpPreferenceHelper!!.getString("OT_CMP_LI_STATUS_MAP", null)

        // Each map is parsed only when a non-empty string is stored. A malformed stored string
        // makes the JSONObject constructor throw JSONException out of init, so no instance is
        // created.
        if (!generalConsentStatus.isNullOrEmpty()) {
            otCMPConsentMap = JSONObject(generalConsentStatus)
        }

        if (!generalLIStatus.isNullOrEmpty()) {
            otCMPLIMap = JSONObject(generalLIStatus)
        }
    }

    /**
     * Handles a banner response in this order: raw string and sync time, consent storage, consent
     * and SDK maps, prompts, banner UI data, consent-log status reset, geolocation-change
     * handling, schema version. The order matters mainly for the geolocation snapshot below.
     */
    internal fun saveBannerData(otDataValue: String) {
        // The two writes use separate editors and apply() calls. Both are skipped when no target
        // exists, but the rest of the method still runs.
        cmpPreferenceHelper?.let { sharedPrefs ->
            sharedPrefs.edit().putString("OT_CMP_BANNER_DATA", otDataValue).apply()
            // Save the sync time when new data is added
            sharedPrefs.edit().putLong(
                "OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()
            ).apply()
        }

        // Keep the location saved before this response to detect a geolocation change
        val geolocationStore = GeolocationStore(context)
        // Read before saveConsentStorage, because that call reaches saveAppConfig, which saves
        // this response's countryCode/regionCode into the same store. Reading afterwards would
        // compare the new location with itself and never detect a change.
        val previousLocation = geolocationStore.getGeolocation(2)

        saveConsentStorage(otDataValue)
        // false selects the non-logging branch of saveConsentAndSdkMap: the whole group-consent
        // map is synced rather than only the changed entries, and the final syncConsents call is
        // skipped.
        saveConsentAndSdkMap(otDataValue, false)
        // savePrompts parses the string again on its own and catches JSONException, so a prompts
        // problem there does not stop the banner flow.
        savePrompts(otDataValue)
        // Update banner UI data
        if (otDataValue.isNotEmpty()) {
            // The string is parsed again here. bannerUIData goes to BannerUiHelper only when it is
            // present and is an object.
            val otData = JSONObject(otDataValue)
            if (otData.has("bannerUIData")) {
                val ui = otData.optJSONObject("bannerUIData")
                if (ui != null) {
                    BannerUiHelper.saveBannerUiData(context, ui)
                }
            }
        }

        // Reset consent log status
        if (StringUtils.getConsentLogStatus(context) < 1) {
            // A stored status below 1, including negative values, is normalised to 0; values of 1
            // or more are left unchanged.
            StringUtils.setConsentLogStatus(0, context)
        }

        // Re-reading here picks up the location saveAppConfig just stored for this response, while
        // previousLocation holds the value from before this call.
        val isGeoChange = detectGeoChange(
            stateGeoModel = geolocationStore.getGeolocation(2),
            previousGeoModel = previousLocation
        )

        // On a change, the stored PC response and all three vendor lists are removed and a PC
        // fetch is flagged, so data fetched for the old region is not reused for the new one. Each
        // step uses its own edit/apply.
        if (isGeoChange) {
            OTLogger.log("otSDKCMPFlowLog", 3, "OT_CMP_PC_DATA_FETCH_REQUIRED set to true.")
            cmpPreferenceHelper!!.edit()
                .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply()
            cmpPreferenceHelper!!.edit().remove("OT_CMP_PC_DATA").apply()
            cmpPreferenceHelper!!.edit().remove("OT_CMP_ACTIVE_VL").apply()
            cmpPreferenceHelper!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()
            cmpPreferenceHelper!!.edit().remove("OT_CMP_ACTIVE_GENERAL_VL").apply()
            OTLogger.log("otSDKCMPFlowLog", 3, "PC and Vendor data cleared due to geolocation change.")
        } else {
            // Without a change, the stored PC response and vendor lists stay in place.
            cmpPreferenceHelper!!.edit()
                .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply()
            OTLogger.log("otSDKCMPFlowLog", 3, "No geolocation change detected, PC/Vendor data retained.")
        }

        // Update the stored schema version
        val currentVersion = CmpConfig.getSchemaVersion(context)
        // Example: stored version 5, 6 or 7 with migration not yet done becomes 7. Version 4 or 8,
        // or any version once migrated, is left alone.
        if (currentVersion in 5..7 && 
            !CmpConfig.isSchemaMigrated(context)
        ) {
            CmpConfig.setSchemaVersion(7, context)
        }
    }

    /**
     * Compares the current geolocation with the previously saved one.
     * A missing location counts as a change.
     */
    private fun detectGeoChange(
        stateGeoModel: OTGeolocationModel?,
        previousGeoModel: OTGeolocationModel?
    ): Boolean {
        if (stateGeoModel == null) {
            OTLogger.log("GLDataHandler", 4, "No current downloaded location found, geo change detected.")
            return true
        }
        if (previousGeoModel == null) {
            OTLogger.log("GLDataHandler", 4, "No previously saved location found, geo change detected.")
            return true
        }
        // Null country or state become empty strings, and both comparisons ignore case. Example:
        // previous US/CA and new us/ca is no change; previous US/CA and new US/NY is a change; so
        // is US with no state against US/NY.
        val country = stateGeoModel.country ?: ""
        val state = stateGeoModel.state ?: ""
        val previousCountry = previousGeoModel.country ?: ""
        val previousState = previousGeoModel.state ?: ""
        val isSameCountry = previousCountry.equals(country, ignoreCase = true)
        val isSameState = previousState.equals(state, ignoreCase = true)
        val isChanged = !(isSameCountry && isSameState)
        if (isChanged) {
            OTLogger.log(
                "GLDataHandler", 4,
                "Geolocation change detected. Previous: $previousCountry/$previousState, New: $country/$state"
            )
        } else {
            OTLogger.log("GLDataHandler", 4, "No geolocation change detected. PC/Vendor data preserved.")
        }
        return isChanged
    }

    /**
     * Handles a consent API response: stores the raw string, then runs consent storage and the
     * logging branch of saveConsentAndSdkMap. It then records the location consent was given for
     * and triggers the GCM consent sync unless the stored GCM data is empty.
     */
    internal fun saveConsentApiResponse(consentApiResponse: String) {
        cmpPreferenceHelper?.edit()?.putString(
            "OT_CMP_CONSENT_API_RESPONSE_DATA", consentApiResponse
        )?.apply()

        saveConsentStorage(consentApiResponse)
        // true turns on change-only logging of group consents and the final
        // ConsentServerSync.syncConsents call in saveConsentAndSdkMap.
        saveConsentAndSdkMap(consentApiResponse, true)

        // Save the location for which consent was given
        val geolocationStore = GeolocationStore(context)
        // Reads the location just written through saveConsentStorage and saveAppConfig and saves
        // its country and state again with argument 3, keeping a separate copy for the consent
        // moment. Nothing is saved when the store returns null.
        val currentGeolocation = geolocationStore.getGeolocation(2)
        currentGeolocation?.let {
            geolocationStore.saveGeolocation(
                it.country,
                3,
                it.state
            )
            OTLogger.log("GLDataHandler", 4,"Consent given location saved as country:${it.country} state:${it.state}")
        }

        // Sync consent to Firebase if GCM is enabled
        val gcmDataStr = cmpPreferenceHelper?.getString("OT_CMP_GCM_DATA", "") ?: ""
        // saveAppConfig writes an empty string when appConfig has no gcmInfo, and a missing target
        // also yields an empty string; both cases return here before FirebaseConsentUpdater is
        // created.
        if (gcmDataStr.isNullOrEmpty()) {
            // Don't set consent as admin settings disable GCM
            OTLogger.log("OTCMP", 4,"GCM disabled in admin settings, not setting consent to Firebase.")
            return
        }
        val updater = FirebaseConsentUpdater()
        updater.syncConsentToFirebase(context)
    }

    /**
     * Stores the generalVendors object as OT_CMP_ACTIVE_GENERAL_VL and enables the general-vendor
     * setting, or disables it when the key is absent or the object is empty. getJSONObject throws
     * JSONException if generalVendors is not an object, and nothing here catches it.
     */
    private fun saveGeneralVendors(otDataValue: JSONObject) {
        if (otDataValue.has("generalVendors")) {
            val generalVendorData = otDataValue.getJSONObject("generalVendors")

            if (!JsonUtils.isNullOrEmpty(generalVendorData)) {
                OTLogger.logMessage("OTCMP",
                    "parse general VendorData: $generalVendorData"
                )
                cmpPreferenceHelper!!.edit()
                    .putString("OT_CMP_ACTIVE_GENERAL_VL", generalVendorData.toString())
                    .apply()
                VendorPreferences(context).generalVendorSettings.setEnabled(true)

                // Read feature flags from vendorListUIData
                if (otDataValue.has("vendorListUIData")) {
                    val vendorListUIData = otDataValue.getJSONObject("vendorListUIData")
                    if (vendorListUIData.has("general")) {
                        val generalVendorsUIData = vendorListUIData.getJSONObject("general")
                        // showToggles is written only when the flag exists under
                        // vendorListUIData.general. A missing flag, a missing general object or a
                        // missing vendorListUIData leaves the stored toggle setting unchanged.
                        if (generalVendorsUIData.has("showTogglesForGeneralVendors")) {
                            val showTogglesForGeneralVendors =
                                generalVendorsUIData.optBoolean("showTogglesForGeneralVendors", false)
                            VendorPreferences(context).generalVendorSettings.setShowToggles(showTogglesForGeneralVendors)
                        }
                    }
                }
            } else {
                // Disabling only changes the setting; the earlier OT_CMP_ACTIVE_GENERAL_VL string
                // is not removed here.
                VendorPreferences(context).generalVendorSettings.setEnabled(false)
            }

        } else {
            VendorPreferences(context).generalVendorSettings.setEnabled(false)
        }
    }

    /**
     * Copies the group-consent, LI and SDK maps from storageKeys into the preferences target,
     * overwriting earlier values. Only maps that are present are written, all in one editor
     * applied once. Any exception, including invalid JSON, is logged and swallowed, and nothing is
     * applied in that case.
     */
    private fun saveStorageKeys(otDataValue: String) {
        try {
            // optJSONObject returns null when storageKeys is missing or not an object, and the
            // emptiness check then skips every write.
            val otData = JSONObject(otDataValue).optJSONObject("storageKeys")
            if (!JsonUtils.isNullOrEmpty(otData)) {
                val cmpEditor = cmpPreferenceHelper!!.edit()
                val consentMap = otData?.optJSONObject("OT_GroupConsents")
                if (consentMap != null) {
                    cmpEditor.putString("OT_CMP_CONSENT_STATUS_MAP", consentMap.toString())
                    OTLogger.logMessage("OTCMP", "PC save consent map: $consentMap")
                }
                val liData = otData?.optJSONObject("OT_GroupLIConsents")
                if (liData != null) {
                    cmpEditor.putString("OT_CMP_LI_STATUS_MAP", liData.toString())
                    OTLogger.logMessage("OTCMP", "PC save LI map: $liData")
                }
                val sdkConsents = otData?.optJSONObject("OT_SdkConsents")
                if (sdkConsents != null) {
                    cmpEditor.putString("OT_CMP_SDK_IDS", sdkConsents.toString())
                    OTLogger.logMessage("OTCMP", "PC save SDK map: $sdkConsents")
                }
                cmpEditor.apply()
            }
        } catch (e: Exception) {
            OTLogger.logError("OTCMP",
                "Error saving consent, LI and SDK maps from PC data: ${e.message}"
            )
        }

    }

    /**
     * Retrieves the stored prompts data from the preferences.
     *
     * This function gets the prompt data stored under the `OT_CMP_PROMPTS_DATA` key in the
     * SharedPreferences and converts it into a `JSONObject`. If the data doesn't exist or there is
     * an error during parsing, it returns null and logs an error message.
     *
     * @return A `JSONObject` containing the prompts data if available, or null if it doesn't exist
     * or an error occurs during parsing.
     */
    internal fun getPromptsData(): JSONObject? {
        // Also returns null when no target exists, and treats a stored empty string like a missing
        // value.
        val promptsDataStr = cmpPreferenceHelper
            ?.getString("OT_CMP_PROMPTS_DATA", null)
        if (!promptsDataStr.isNullOrEmpty()) {
            try {
                return JSONObject(promptsDataStr)
            } catch (e: JSONException) {
                OTLogger.logError("OTCMP",
                    "Error parsing prompts data: ${e.message}"
                )
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Retrieves the stored UCP data from the preferences.
     *
     * This function gets the UCP data stored under the `OT_CMP_UCP_DATA` key in the
     * SharedPreferences and converts it into a `JSONObject`. If the data doesn't exist or there is
     * an error during parsing, it returns null and logs an error message.
     *
     * @return A `JSONObject` containing the UCP data if available, or null if it doesn't exist
     * or an error occurs during parsing.
     */
    internal fun getUcpData(): JSONObject? {
        // Reads the value saveUcpData writes through PreferenceWriter; as in getPromptsData, an
        // empty stored string returns null without parsing.
        val promptsDataStr = cmpPreferenceHelper
            ?.getString("OT_CMP_UCP_DATA", null)
        if (!promptsDataStr.isNullOrEmpty()) {
            try {
                return JSONObject(promptsDataStr)
            } catch (e: JSONException) {
                OTLogger.logError("OTCMP",
                    "Error parsing ucp data: ${e.message}"
                )
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Writes the fields that banner, PC, vendor and consent responses share: OT consent string,
     * receipt, appConfig, IAB-prefixed storage keys and always-active ids. A missing
     * otConsentString or receipt is written as the empty string optString returns. Invalid JSON
     * throws JSONException to the caller before anything is written.
     */
    private fun saveConsentStorage(otDataValue: String) {
        val cmpConsentResp = JSONObject(otDataValue)
        // This editor collects the consent string, receipt and IAB string copies and is applied
        // only at the end; saveAppConfig and saveAlwaysActiveIds use their own editors and apply
        // earlier.
        val editableCMPPreferences = cmpPreferenceHelper?.edit()
        val otConsentString = cmpConsentResp.optString("otConsentString")
        editableCMPPreferences?.putString("OT_CMP_OT_CONSENT_STR", otConsentString)
        OTLogger.logMessage("OTCMP","consent string from response - $otConsentString")
        val receipt = cmpConsentResp.optString("receipt")
        editableCMPPreferences?.putString("OT_CMP_CONSENT_RECEIPT", receipt)

        val appConfig = cmpConsentResp.optJSONObject("appConfig")
        saveAppConfig(appConfig)

        val storageKeys = cmpConsentResp.optJSONObject("storageKeys")

        if (storageKeys != null) {
            val store = PreferenceStore(context)
            // PreferenceStore.clearAdditionalConsent runs only when the response has storageKeys,
            // and always before the IAB keys below are written.
            PreferenceStore.clearAdditionalConsent(context)
            for (key in storageKeys.keys()) {
                // Only keys starting with IAB reach PreferenceStore, and the JSON value type picks
                // the call. An Int goes through putInt(value, key), which takes the value first. A
                // String goes through putString(key, value) plus the CMP copy. A Boolean is
                // converted with ConsentBoolUtils.booleanToInt. Other types, such as doubles or
                // nested objects, are skipped.
                if (key.startsWith("IAB")) {
                    val storageKey = storageKeys[key]
                    if (storageKey is Int) {
                        store.putInt(storageKey, key)
                        OTLogger.logMessage("OTCMP",
                            "$key : $storageKey"
                        )
                    } else if (storageKey is String) {
                        store.putString(key, storageKey)
                        // String values also go into the CMP preferences, but only for the
                        // consent-string keys that putIabConsentValue accepts; other IAB strings
                        // live in PreferenceStore only.
                        if (editableCMPPreferences != null)
                            putIabConsentValue(key, editableCMPPreferences, storageKey)
                        OTLogger.logMessage("OTCMP",
                            "$key : $storageKey"
                        )
                    } else if (storageKey is Boolean) {
                        store.putInt(ConsentBoolUtils.booleanToInt(storageKey), key)
                        OTLogger.logMessage("OTCMP",
                            "$key : $storageKey"
                        )
                    }
                }

                // Checked for every key, independently of the IAB branch. getJSONObject throws
                // JSONException if the value is not an object.
                if (key == "OT_AlwaysActiveIds") {
                    val alwaysActiveData = storageKeys.getJSONObject(key)
                    saveAlwaysActiveIds(alwaysActiveData)
                }
            }
        }
        editableCMPPreferences?.apply()
    }

    /**
     * Stores appConfig fields, each with its own edit/apply. These are: the banner flag (false
     * when missing), the location via saveGeolocation, GCM info (empty string when absent),
     * profile data via ProfileDataSaver, the template type and the reject-all LI behaviour. A null
     * appConfig writes nothing.
     */
    @VisibleForTesting
    internal fun saveAppConfig(appConfig: JSONObject?) {
        if (appConfig != null) {
            val showBanner = appConfig.optBoolean("showBanner")
            cmpPreferenceHelper?.edit()?.putBoolean("OT_CMP_SHOW_BANNER", showBanner)?.apply()

            val country = appConfig.optString("countryCode")
            val state = appConfig.optString("regionCode")
            // Missing countryCode or regionCode come back as empty strings; saveGeolocation
            // ignores an empty country, so the earlier stored location is kept.
            saveGeolocation(country, state)

            if (appConfig.has("gcmInfo")) {
                val gcmInfo = appConfig.getJSONObject("gcmInfo")
                cmpPreferenceHelper?.edit()?.putString("OT_CMP_GCM_DATA", gcmInfo.toString())?.apply()
            } else {
                cmpPreferenceHelper?.edit()?.putString("OT_CMP_GCM_DATA", "")?.apply()
            }

            ProfileDataSaver(context).save(appConfig)

            val templateType = appConfig.optString("templateType", "")
            // Save IAB2V2 flag for consent log request payload
            if (templateType == "IAB2V2") {
                // The IAB2V2 flag is only ever set to true here, so another template type leaves
                // an earlier true in place. OT_CMP_TEMPLATE_TYPE below is overwritten on every
                // call.
                cmpPreferenceHelper?.edit()?.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", true)?.apply()
            }
            cmpPreferenceHelper?.edit()?.putString("OT_CMP_TEMPLATE_TYPE", templateType)?.apply()

            val buttonBehaviour = appConfig.optString("rejectAllButtonBehavior", "")
            OTLogger.logMessage("OTCMP", "LI Button behavior - $buttonBehaviour")

            cmpPreferenceHelper?.edit()?.putString("OT_CMP_REJECT_BUTTON_LI_BEHAVIOUR", buttonBehaviour)?.apply()

        }
    }

    /**
     * Stores the UCP response, then feeds it to saveConsentAndSdkMap in non-logging mode, so any
     * storageKeys maps inside the UCP data also update the consent, LI, SDK and UCP status. A null
     * or empty string skips that second step.
     */
    internal fun saveUcpData(ucpData: String?) {
        cmpPreferenceHelper?.let {
            PreferenceWriter.putString(it, "OT_CMP_UCP_DATA", ucpData)
        }
        OTLogger.log("OTCMP", 3, "UCP data saved successfully")
        saveConsentAndSdkMap(ucpData, false)
    }

    /**
     * Runs only when iab2V2Vendors is present; getJSONObject throws if it is not an object. The
     * vendors object is saved through JsonPreferenceSaver. The purposes, special purposes, special
     * features and features sub-objects are merged into one JSON stored as
     * OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS.
     */
    private fun saveIab2Vendors(otDataValue: JSONObject) {
        if (otDataValue.has("iab2V2Vendors")) {
            val iabV2VendorData = otDataValue.getJSONObject("iab2V2Vendors")
            if (iabV2VendorData.has("vendors")) {
                val vendorsData = iabV2VendorData.getJSONObject("vendors")
                OTLogger.logMessage("OTCMP","parse IAB VendorData: $vendorsData")
                JsonPreferenceSaver.save(
                    vendorsData,
                    cmpPreferenceHelper!!.edit(),
                    "OT_CMP_ACTIVE_VL"
                )
            }

            // Example: iab2V2Vendors with only purposes and features gives
            // {"purposes":{…},"features":{…}}; with none of the four sections the stored value is
            // {}.
            val purposeJSON = JSONObject()
            val purposes = iabV2VendorData.optJSONObject("purposes")
            if (purposes != null)
                purposeJSON.put("purposes", purposes)

            val specialPurposes = iabV2VendorData.optJSONObject("specialPurposes")
            if (specialPurposes != null)
                purposeJSON.put("specialPurposes", specialPurposes)

            val specialFeatures = iabV2VendorData.optJSONObject("specialFeatures")
            if (specialFeatures != null)
                purposeJSON.put("specialFeatures", specialFeatures)

            val features = iabV2VendorData.optJSONObject("features")
            if (features != null)
                purposeJSON.put("features", features)

            cmpPreferenceHelper!!.edit()
                .putString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", purposeJSON.toString())
                .apply()

            // Data categories are written only when present; otherwise the earlier stored value is
            // kept.
            if (iabV2VendorData.has("iabDataCategories")) {
                val categories = iabV2VendorData.getJSONObject("iabDataCategories")
                cmpPreferenceHelper!!.edit().putString(
                    "OT_CMP_DATA_DECLARATION_CATEGORIES",
                    categories.toString()
                ).apply()
            }
        }
    }

    /**
     * The editor is taken before parsing, so a missing target returns at once. A parse failure is
     * logged and nothing is applied. When prompts contains googleAd, saveGoogleAdConsent runs
     * before this editor is applied.
     */
    private fun savePrompts(otDataValue: String) {
        val editor = cmpPreferenceHelper?.edit() ?: return
        try {
            val otData = JSONObject(otDataValue)
            val promptsData = otData.optJSONObject("prompts")
            if (promptsData != null) {
                OTLogger.logMessage("OTCMP", "Storing prompts data in savePrompts")
                editor.putString("OT_CMP_PROMPTS_DATA", promptsData.toString())

                // Check for googleAd consent and save if enableConsent is true
                val googleAdData = promptsData.optJSONObject("googleAd")
                if (googleAdData != null) {
                    saveGoogleAdConsent(googleAdData)
                }
            } else {
                OTLogger.logMessage("OTCMP", "No 'prompts' object found in data, removing stored prompts data.")
                // A response without prompts removes the stored prompts, after which
                // getPromptsData returns null.
                editor.remove("OT_CMP_PROMPTS_DATA")
            }
            editor.apply()

        } catch (e: JSONException) {
            OTLogger.logError("OTCMP", "Error parsing otDataValue in savePrompts: ${e.message}. Stored prompts data will not be changed.")
        }
    }

    /**
     * This method is used to store always active group IDs and Sdk Ids.
     */
    private fun saveAlwaysActiveIds(alwaysActiveIds: JSONObject) {
        // Example: {"groups":["C1","C2"],"sdks":["s1"]} becomes groups {"C1":2,"C2":2} and SDKs
        // {"s1":2}. A missing array yields {} for that side, and both keys are rewritten whenever
        // a target exists.
        try {
            val alwaysActiveGroups = alwaysActiveIds.optJSONArray("groups")
            val alwaysActiveSDKs = alwaysActiveIds.optJSONArray("sdks")
            val alwaysActiveGroupsJSON = JSONObject()
            val alwaysActiveSdksJSON = JSONObject()

            alwaysActiveGroups?.let {
                for (i in 0 until it.length()) {
                    // Items become keys through toString(), so numeric ids turn into string keys
                    // and duplicate ids collapse into one entry.
                    alwaysActiveGroupsJSON.put(it[i].toString(), 2)
                }
            }
            alwaysActiveSDKs?.let {
                for (i in 0 until it.length()) {
                    alwaysActiveSdksJSON.put(it[i].toString(), 2)
                }
            }
            cmpPreferenceHelper?.let { sharedPrefs ->
                val editor = sharedPrefs.edit()
                editor.putString("OT_CMP_ALWAYS_ACTIVE_GROUPS", alwaysActiveGroupsJSON.toString())
                editor.putString("OT_CMP_ALWAYS_ACTIVE_SDKS", alwaysActiveSdksJSON.toString())
                editor.apply()
            }

            OTLogger.logMessage("OTCMP", "save always active groups : $alwaysActiveGroupsJSON")
            OTLogger.logMessage("OTCMP", "save always active SDKs : $alwaysActiveSdksJSON")
        } catch (e: JSONException) {
            OTLogger.logError("OTCMP", "JSON parsing error in always active IDs: ${e.message}")
        } catch (e: Exception) {
            OTLogger.logError("OTCMP", "Unexpected error in always active IDs: ${e.message}")
        }
    }

    /**
     * Returns the stored Google vendor list, or an empty object when nothing is stored or the text
     * is not valid JSON; parse errors are logged, not thrown. The !! throws if no target exists.
     */
    internal fun getGoogleVendorsData(): JSONObject {
        var jsonObject = JSONObject()
        try {
            val activeGoogleVL = cmpPreferenceHelper!!.getString("OT_CMP_ACTIVE_GOOGLE_VL", "")
            if (!StringUtils.isNullOrEmpty(activeGoogleVL)) {
                jsonObject = JSONObject(activeGoogleVL)
            }
        } catch (e: JSONException) {
            OTLogger.logError(
                "OneTrust",
                "error while getting culture data json on getGoogleVendorsData, err: ${e.message}")
        }
        return jsonObject
    }

    /**
     * Stores googleVendors.vendors and asks GoogleAdsConsentHelper to refresh consent using the
     * OTT_DEFAULT_USER preferences. When the key is absent or vendors is missing or empty,
     * clearGoogleVendors runs instead.
     */
    private fun saveGoogleVendors(otDataValue: JSONObject) {
        // Check if the "googleVendors" key exists
        if (otDataValue.has("googleVendors")) {
            val googleVendorData = otDataValue.getJSONObject("googleVendors")
            val vendorsData = googleVendorData.optJSONObject("vendors")
            if (!JsonUtils.isNullOrEmpty(vendorsData)) {
                OTLogger.logMessage("OTCMP","parse google VendorData: $vendorsData")
                cmpPreferenceHelper!!.edit()
                    .putString("OT_CMP_ACTIVE_GOOGLE_VL", vendorsData.toString())
                    .apply()
                GoogleAdsConsentHelper.refreshConsent(DefaultUserPreferences(context, "OTT_DEFAULT_USER"))
            } else {
                clearGoogleVendors()
            }

        } else {
            clearGoogleVendors()
        }
    }

    /**
     * Returns the purposes array stored by savePurposeTree, or an empty array when nothing is
     * stored. An invalid stored string makes JSONArray throw JSONException to the caller.
     */
    internal fun getPcGroups(): JSONArray {
        val groups = JSONArray()
        val pcGroups = cmpPreferenceHelper?.getString("OT_CMP_PC_GROUPS", "")
        return if (!pcGroups.isNullOrEmpty()) JSONArray(pcGroups) else groups
    }

    /** Internal method used for saving the required data
     * from the API response to shared preferences
     */
    internal fun saveConsentFromResponse(consentApiResponse: String) {
        // Writes only the consent string, receipt and raw OT_UCPConsents map, in one editor.
        // Unlike saveConsentAndSdkMap, the UCP map is stored as received, without filling
        // userConsentStatus or merging options. Invalid JSON or a missing target throws.
        val cmpConsentResp = JSONObject(consentApiResponse)
        val editableCMPPreferences = cmpPreferenceHelper!!.edit()
        val consentString = cmpConsentResp.optString("otConsentString")
        editableCMPPreferences.putString("OT_CMP_OT_CONSENT_STR", consentString)
        OTLogger.logMessage("OTCMP","consent string from response - $consentString")

        val receipt = cmpConsentResp.optString("receipt")
        editableCMPPreferences.putString("OT_CMP_CONSENT_RECEIPT", receipt)

        val storageKeys = cmpConsentResp.optJSONObject("storageKeys")

        if (storageKeys != null) {
            val ucpConsentMap = storageKeys.optJSONObject("OT_UCPConsents")
            if (ucpConsentMap != null) {
                editableCMPPreferences.putString("OT_CMP_UCP_CONSENT_STATUS", ucpConsentMap.toString())
                OTLogger.logMessage("OTCMP", "UCP: consent saved from API response as $ucpConsentMap")
            }
        }
        editableCMPPreferences.apply()

    }

    /**
     * Builds lookup tables from pcUIData.purposeTree.purposes and applies them in one editor: raw
     * purposes, vendor count per group, SDK id to cookie name, group to SDK ids, and parent to
     * child group ids. A null or empty string, or a missing pcUIData or purposeTree, returns
     * without writing, so the earlier tables remain.
     */
    private fun savePurposeTree(otDataValue: String?) {

        if (!otDataValue.isNullOrEmpty()) {
            val otData = JSONObject(otDataValue)
            val pcData = otData.optJSONObject("pcUIData") ?: return
            val purposeTree = pcData.optJSONObject("purposeTree") ?: return
            val purposes: JSONArray? = purposeTree.optJSONArray("purposes")

            val vendorCountMap = JSONObject()
            val sdkMapWithGroups = JSONObject()
            val sdkIdNameMap = JSONObject()
            val parentSubGroupWithMap = JSONObject()

            val editableCMPPreferences = cmpPreferenceHelper?.edit()

            // Parents and children are processed alike, so the vendor-count and SDK tables are
            // flat maps keyed by groupId or sdkId; a child with the same groupId as another group
            // overwrites its entry.
            if (purposes != null) {
                for (i in 0 until purposes.length()) {

                    val parentGroup = purposes.getJSONObject(i)
                    putVendorsLinkedInfo(vendorCountMap, parentGroup)
                    putFirstPartyCookieNames(parentGroup, sdkIdNameMap)
                    val subGroups = parentGroup.optJSONArray("children")

                    putGroupSdkIds(parentGroup, sdkMapWithGroups)

                    if (!JsonUtils.isNullOrEmpty(subGroups)) {

                        //new array to store all sub group ids for a parent ids and save parent - sub group ids map in preferences
                        val subgroupIDs = JSONArray()
                        subGroups?.let {
                            for (j in 0 until it.length()) {
                                val subGroup = it.getJSONObject(j)
                                putVendorsLinkedInfo(vendorCountMap, subGroup)
                                putGroupSdkIds(subGroup, sdkMapWithGroups)
                                putFirstPartyCookieNames(subGroup, sdkIdNameMap)

                                subgroupIDs.put(subGroup.optString("groupId"))
                            }
                        }
                        // Example: parent C1 with children C1a and C1b gives {"C1":["C1a","C1b"]};
                        // a parent with missing or empty children gets no entry.
                        parentSubGroupWithMap.put(parentGroup.optString("groupId"), subgroupIDs)
                    }
                }
                editableCMPPreferences?.putString("OT_CMP_PC_GROUPS", purposes.toString())
            }
            // An absent or empty purposes array stores []; a non-empty array was already stored
            // above.
            if (JsonUtils.isNullOrEmpty(purposes)) {
                editableCMPPreferences?.putString("OT_CMP_PC_GROUPS", JSONArray().toString())
            }

            // put vendor count map
            editableCMPPreferences?.putString(
                "OT_VENDOR_COUNT_FOR_CATEGORIES",
                vendorCountMap.toString()
            )
            editableCMPPreferences?.putString("OT_CMP_SDKS_ID_NAME_MAP", sdkIdNameMap.toString())
            editableCMPPreferences?.putString("OT_CMP_INTERNAL_SDK_GROUP_MAP", sdkMapWithGroups.toString())

            editableCMPPreferences?.putString(
                "OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES",
                parentSubGroupWithMap.toString()
            )
            OTLogger.logMessage("OTCMP","save vendor count map: $vendorCountMap")
            OTLogger.logMessage("OTCMP","save sdks : $sdkIdNameMap")
            OTLogger.logMessage("OTCMP","save sdk map with groups : $sdkMapWithGroups")
            OTLogger.logMessage("OTCMP","save parent - child map with toggles : $parentSubGroupWithMap")
            editableCMPPreferences?.apply()
        }
    }

    /**
     * Helper function used to save the UC Purpose hierarchy to share preferences.
     *
     * @param otData - Instance of [JSONObject] representing the UC purposes data of the response.
     */
    private fun saveUcPurposeHierarchy(otData: JSONObject?) {
        // Builds purpose id → custom preference id → option ids from ucPurposesData.purposes.
        // Example:
        // [{"id":"P1","customPreferences":[{"id":"CP1","options":[{"id":"O1"},{"id":"O2"}]}]}]
        // becomes {"P1":{"CP1":["O1","O2"]}}. Purposes without custom preferences are left out,
        // and so are preferences without options.
        if (!JsonUtils.isNullOrEmpty(otData)) {
            if (otData!!.has("purposes")) {
                val purposes = otData.optJSONArray("purposes")
                val purposeHierarchy = JSONObject()

                purposes!!.let {
                    for (i in 0 until it.length()) {
                        val purpose = it.getJSONObject(i)
                        val purposeId = purpose.optString("id")

                        val customPreferences = purpose.optJSONArray("customPreferences")
                        val customPreferencesHierarchy = JSONObject()

                        if (!JsonUtils.isNullOrEmpty(customPreferences)) {
                            customPreferences?.let { cst ->
                                for (n in 0 until cst.length()) {
                                    val customPreference = cst.getJSONObject(n)
                                    val customPreferenceId = customPreference.optString("id")

                                    val customOptions = customPreference.optJSONArray("options")
                                    if (!JsonUtils.isNullOrEmpty(customOptions)) {
                                        val customOptionHierarchy = JSONArray()
                                        customOptions?.let { ch ->
                                            for (m in 0 until ch.length()) {
                                                val option = ch.getJSONObject(m).optString("id")
                                                customOptionHierarchy.put(option)
                                            }

                                        }
                                        customPreferencesHierarchy.put(customPreferenceId, customOptionHierarchy)
                                    }
                                }
                            }
                            purposeHierarchy.put(purposeId, customPreferencesHierarchy)
                        }
                    }
                }
                // The hierarchy goes to the .OT_CMP_DEFAULT_USER preferences, not to the
                // profile-dependent target from init. Nothing is written when ucPurposesData is
                // missing or empty, or has no purposes key.
                val pref = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER")
                JsonPreferenceSaver.save(
                    purposeHierarchy,
                    pref.getPreferences().edit(),
                    "OT_CMP_UCP_HIERARCHY"
                )
                OTLogger.logMessage("OTCMP", "saveUCPurposeHierarchyData: $purposeHierarchy")

            }
        }
    }

    /**
     * Stores the vendor-list response and its sync time, runs saveConsentStorage for a non-empty
     * string, then updates the IAB, Google and general vendor data from the parsed object.
     */
    internal fun saveVendorData(otDataValue: String?,
                                publisherHeadlessSDK: OTPublishersHeadlessSDK?) {
        cmpPreferenceHelper?.let {
            it.edit().putString("OT_CMP_VENDOR_DATA", otDataValue).apply()
            // Save the sync time when new data is added
            it.edit().putLong(
                "OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()
            ).apply()
        }

        // A null or empty response becomes an empty object. That leaves the IAB vendor data
        // untouched, clears the Google list through clearGoogleVendors and disables general
        // vendors.
        val otData = if (!otDataValue.isNullOrEmpty()) {
            saveConsentStorage(otDataValue)
            JSONObject(otDataValue)
        } else {
            JSONObject()
        }

        saveIab2Vendors(otData)
        saveGoogleVendors(otData)
        saveGeneralVendors(otData)
        // Runs after all three vendor savers, so the SDK rebuilds from the freshly stored lists; a
        // null SDK skips it.
        publisherHeadlessSDK?.reInitVendorArray()
    }

    /**
     * Saves Google Ad consent information if enabled in the prompt data.
     * When the limit ad tracking status changed, the consent is sent with the matching interaction type.
     *
     * @param googleAdData The JSON object containing Google ad data from prompts.
     */
    private fun saveGoogleAdConsent(googleAdData: JSONObject) {
        // A missing general object counts as disabled, as does a missing enableConsent flag.
        val generalData = googleAdData.optJSONObject("general")
        val enableConsent = generalData?.optBoolean("enableConsent", false) ?: false
        if (enableConsent) {
            if (!StringUtils.isGooglePlayServicesAvailable(context)) {
                return
            }

            // AdvertisingIdClient.getAdvertisingIdInfo blocks and throws when called on the main
            // thread. Its exceptions are not caught here, and savePrompts catches only
            // JSONException, so callers of savePrompts carry this constraint whenever googleAd
            // consent is enabled.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val isAdTrackingLimited = adInfo.isLimitAdTrackingEnabled
            val vendorPreferences = VendorPreferences(context)
            // The returned isConsentChanged gates the send. Example: a limited status sends
            // "Google Ads - Confirm"; a not-limited status sends "Google Ads - OptOut".
            val isConsentChanged = vendorPreferences.updateLimitAdTracking(isAdTrackingLimited)
            if (isConsentChanged) {
                val interactionType =
                    if (isAdTrackingLimited) "Google Ads - Confirm" else "Google Ads - OptOut"
                OTLogger.logMessage("OTCMP", "Google Ad consent status updated: ${if (isAdTrackingLimited) "Confirmed" else "Opted Out"}, Interaction Type: $interactionType, Environment: ${CmpConfig.getCmpEnvironment().getName()}")
                ConsentApiClient(context).sendConsent(
                    interactionType,
                    CmpConfig.getCmpEnvironment().getName(),
                    false,
                    false
                )
            }
        }
    }


    /**
     * Returns the stored general vendor list, or an empty object when it is absent or malformed;
     * parse errors are logged, and the !! throws if no target exists.
     */
    internal fun getGeneralVendorsData(): JSONObject {
        var jsonObject = JSONObject()
        try {
            val activeGVL = cmpPreferenceHelper!!.getString("OT_CMP_ACTIVE_GENERAL_VL", "")
            if (!StringUtils.isNullOrEmpty(activeGVL)) {
                jsonObject = JSONObject(activeGVL)
            }
        } catch (e: JSONException) {
            OTLogger.logError("OneTrust",
                "error while getting culture data json on getGeneralVendorsData, err: ${e.message}")
        }
        return jsonObject
    }

    /** Internal method used for saving the preference center data from the API response */
    internal fun savePcData(responseBody: String, sdk: OTPublishersHeadlessSDK?) {
        // Saves, in order: raw response and sync time, prompts, template type, purpose tree,
        // consent storage and storage-key maps. Only then does it let the SDK reload its local
        // state.
        cmpPreferenceHelper?.let {
            it.edit().putString("OT_CMP_PC_DATA", responseBody).apply()
            // Save the sync time when new data is added
            it.edit().putLong(
                "OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()
            ).apply()
        }
        savePrompts(responseBody)

        if (responseBody.isNotEmpty()) {
            val appConfig = JSONObject(responseBody).optJSONObject("appConfig")
            if (appConfig != null) {
                // The template type goes to a preferences set chosen again here with the
                // multi-profile rules from init. Here, though, the fallback and the profile id
                // source is the file named ...preferenceOTT_DEFAULT_USER.
                val templateType = appConfig.optString("templateType")
                val ctx = context
                val preferences = ctx.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )

                val proPref: SharedPreferences?
                val isMultiProfileEnabled: Boolean
                // With the CMP SDK enabled and its flag set, RoutingSharedPreferences is used.
                // Otherwise the flag from the mode-appropriate default-user preferences picks
                // ProfilePreferences, or the plain file when false.
                if (CmpConfig.isCmpSdkEnabled() && DefaultUserPreferences(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        .getPreferences()
                        .let {
                            PreferenceHelper.getBoolean(
                                defValue = false,
                                preferences = it,
                                key = "OT_ENABLE_MULTI_PROFILE"
                            )
                        }
                ) {
                    val activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                    proPref = RoutingSharedPreferences(ctx, preferences, activeProfileId)
                    isMultiProfileEnabled = true

                } else {
                    proPref = if (DefaultUserPreferences(
                            ctx,
                            if (CmpConfig.isCmpSdkEnabled()) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                            .getPreferences()
                            .let {
                                PreferenceHelper.getBoolean(
                                    defValue = false,
                                    preferences = it,
                                    key = "OT_ENABLE_MULTI_PROFILE"
                                )
                            }
                    ) {
                        val activeProfileId =
                            preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        ProfilePreferences(ctx, preferences, activeProfileId)
                    } else null
                    isMultiProfileEnabled = proPref != null
                }
                // isMultiProfileEnabled is true only when proPref was assigned a non-null object,
                // so neither !! can throw; both multi-profile branches pick the same object.
                val templatePreferences: SharedPreferences = when {
                    CmpConfig.isCmpSdkEnabled() && isMultiProfileEnabled -> proPref!!
                    isMultiProfileEnabled -> proPref!!
                    else -> preferences
                }
                PreferenceWriter.putString(templatePreferences, "OT_TEMPLATE_TYPE", templateType)
            }
        }

        // savePurposeTree returns early on an empty body by itself, while saveConsentStorage needs
        // the guard because its JSON parse throws on an empty string.
        savePurposeTree(responseBody)
        if (responseBody.isNotEmpty()) {
            saveConsentStorage(responseBody)
        }
        saveStorageKeys(responseBody)
        // Runs last so the SDK reloads after every write above.
        sdk?.reInitiateLocalVariable()
    }

    /**
     * Save the consent and sdk map and last consent timestamp from the consent data response
     */
    private fun saveConsentAndSdkMap(data: String?, isConsentLog: Boolean) {

        // Null or empty data, or missing or empty storageKeys, writes and syncs nothing. Otherwise
        // the group-consent, LI, SDK and UCP maps are updated, and the group and SDK maps are also
        // passed to ConsentServerSync.
        if (!data.isNullOrEmpty()) {
            val cmpConsentResp = JSONObject(data)
            val storageKeys = cmpConsentResp.optJSONObject("storageKeys")
            if (!JsonUtils.isNullOrEmpty(storageKeys)) {

                val consentMap = storageKeys?.optJSONObject("OT_GroupConsents")
                // One editor holds the group map, last-consented date, LI and SDK writes and is
                // applied after the SDK map; the UCP block reuses it and applies again.
                val cmpEditableData = cmpPreferenceHelper!!.edit()
                if (!JsonUtils.isNullOrEmpty(consentMap)) {
                    // save consented IDs as map with status
                    if (isConsentLog) {
                        // Log consent only for the ids that are changed, it means newly consented / declined

                        var consentMapToLog = JSONObject()
                        // Change detection compares against the map stored by the previous save,
                        // read here before this method overwrites it.
                        val generalConsentStatus =
                            cmpPreferenceHelper!!.getString(
                                "OT_CMP_CONSENT_STATUS_MAP",
                                ""
                            )
                        val lastConsentedDate = cmpPreferenceHelper!!.getString(
                            "OT_CMP_LAST_CONSENTED_DATE",
                            ""
                        )!!

                        // Example: stored {"C1":1,"C2":0}, new {"C1":1,"C2":1,"C3":0} and a stored
                        // last-consented date log {"C2":1,"C3":0}. Entries missing from the stored
                        // map read as -1, so they always count as new. With a stored date but no
                        // stored map, nothing is logged.
                        if (!generalConsentStatus.isNullOrEmpty()) {

                            // When no last consented date is stored, the whole consent map is logged
                            if (lastConsentedDate.isNotEmpty()) {
                                // Get only the elements that changed or added
                                val savedMap = JSONObject(generalConsentStatus)
                                consentMap?.let { newMap ->
                                    for (key in newMap.keys()) {
                                        // getInt throws JSONException if a new status is not
                                        // numeric, and that ends the method before anything is
                                        // applied.
                                        val newStatus = newMap.getInt(key)
                                        val savedStatus = savedMap.optInt(key, -1)

                                        if (savedStatus != newStatus) {
                                            // Save the element which was added or changed
                                            consentMapToLog.put(key, newStatus)
                                        }
                                    }
                                }
                            }
                        }

                        // Without a stored last-consented date, the whole new map is logged
                        // regardless of the stored map.
                        if (lastConsentedDate.isEmpty()) {
                            consentMapToLog = consentMap ?: JSONObject()
                        }

                        // Only log the consent if the map to log is not empty
                        if (consentMapToLog.length() > 0) {
                            // In the logging flow only changed entries are synced, and an
                            // unchanged map sends nothing.
                            ConsentServerSync(context).syncGroupConsents(consentMapToLog)
                        }
                    } else {
                        // The non-logging flow (banner and UCP data) syncs the full map on every
                        // call.
                        consentMap?.let {
                            ConsentServerSync(context).syncGroupConsents(consentMap)
                        }
                    }

                    // Taken from OT_LastConsentedDate in storageKeys. optString writes an empty
                    // string when the field is absent, so the next logging call treats the whole
                    // map as new.
                    consentMap?.let {
                        cmpEditableData.putString(
                            "OT_CMP_LAST_CONSENTED_DATE",
                            storageKeys?.optString("OT_LastConsentedDate")
                        )
                    }
                    cmpEditableData.putString("OT_CMP_CONSENT_STATUS_MAP", "$consentMap")
                    OTLogger.logMessage("OTCMP","saved consent map with status: $consentMap")
                }

                // save consented legitimate interest purpose ids
                val liConsentMap = storageKeys?.optJSONObject("OT_GroupLIConsents")
                // The existing LI map is read only for the debug logs below and does not affect
                // what is written.
                val existingLI = cmpPreferenceHelper!!.getString("OT_CMP_LI_STATUS_MAP", "")
                OTLogger.logMessage("OTCMP_DEBUG", ">>> saveConsentAndSDKMap isConsentLoggingFlow=$isConsentLog")
                OTLogger.logMessage("OTCMP_DEBUG", ">>> EXISTING LI before write: $existingLI")
                OTLogger.logMessage("OTCMP_DEBUG", ">>> NEW LI from server response: $liConsentMap")

                // The LI and SDK maps are written whenever present, even if empty, and
                // independently of whether group consents were present.
                if (liConsentMap != null) {
                    cmpEditableData.putString("OT_CMP_LI_STATUS_MAP", "$liConsentMap")
                    OTLogger.logMessage("OTCMP","save leg int purpose ids: $liConsentMap")
                }

                // save consented SDK IDs with status
                val sdkConsentMap = storageKeys?.optJSONObject("OT_SdkConsents")
                if (sdkConsentMap != null) {
                    cmpEditableData.putString("OT_CMP_SDK_IDS", "$sdkConsentMap")
                    OTLogger.logMessage("OTCMP","save sdk id with status: $sdkConsentMap")
                    // SDK consents are synced on every call that carries them, in both the logging
                    // and non-logging flows.
                    ConsentServerSync(context).syncSdkConsents(sdkConsentMap)
                }
                cmpEditableData.apply()

                // Save the UC Purpose hierarchy
                val ucPurposes = cmpConsentResp.optJSONObject("ucPurposesData")
                // Taken from the top-level ucPurposesData, not from storageKeys, and written to
                // separate preferences by saveUcPurposeHierarchy.
                saveUcPurposeHierarchy(ucPurposes)

                // save consented Ucp IDs with status as map
                val consentUcpConsentMap = storageKeys?.optJSONObject("OT_UCPConsents")
                var updatedUcpMap: JSONObject? = null
                // Each UCP purpose entry is completed in place and then stored as
                // OT_CMP_UCP_CONSENT_STATUS. userConsentStatus falls back to consentStatus, which
                // is 0 when that is missing too. userConsentOptions is filled from options or
                // merged with it.
                if (!JsonUtils.isNullOrEmpty(consentUcpConsentMap)) {
                    consentUcpConsentMap?.let { consentUcpMapObject ->
                        val ucpPurposeConsentKeys = consentUcpMapObject.names()
                        for (i in 0 until ucpPurposeConsentKeys!!.length()) {
                            val ucpPurposeConsentKey = ucpPurposeConsentKeys[i].toString()
                            // getJSONObject throws JSONException if a purpose value is not an
                            // object.
                            val ucpPurposeConsentValue: JSONObject =
                                consentUcpMapObject.getJSONObject(ucpPurposeConsentKey)

                            // Use consentStatus as userConsentStatus, if not present
                            if (!ucpPurposeConsentValue.has("userConsentStatus")) {
                                ucpPurposeConsentValue.put(
                                    "userConsentStatus",
                                    ucpPurposeConsentValue.optInt("consentStatus")
                                )
                            }

                            // Merge the options with the user consent options
                            var updatedOptionsUcpMap: JSONObject?

                            val appDataUcpOptionsConsent: JSONObject? =
                                ucpPurposeConsentValue.optJSONObject("options")
                            // Without userConsentOptions, options is copied in unchanged.
                            // JSONObject.put with a null value removes the key, so a purpose
                            // without options ends up with neither field.
                            if (!ucpPurposeConsentValue.has("userConsentOptions")) {
                                ucpPurposeConsentValue.put(
                                    "userConsentOptions",
                                    appDataUcpOptionsConsent
                                )
                            } else {
                                // If data is available for options &,  "userConsentOptions" already present, then update userConsentOptions using appDataOptions
                                if (!JsonUtils.isNullOrEmpty(appDataUcpOptionsConsent)) {
                                    // Merge example: options {"O1":1,"O2":1} with
                                    // userConsentOptions {"O1":0,"O9":1} gives {"O1":0,"O2":1}.
                                    // The user's value wins for each id found in options, and ids
                                    // found only in userConsentOptions are dropped. Empty options
                                    // leave userConsentOptions untouched.
                                    val userConsentOptions: JSONObject? = ucpPurposeConsentValue.optJSONObject("userConsentOptions")
                                    updatedOptionsUcpMap = JSONObject()
                                    val optionIds: Iterator<String> = appDataUcpOptionsConsent!!.keys()
                                    while (optionIds.hasNext()) {
                                        val jsonName = optionIds.next()
                                        if (!JsonUtils.isNullOrEmpty(userConsentOptions) && userConsentOptions!!.has(jsonName)) {
                                            updatedOptionsUcpMap.put(
                                                jsonName,
                                                userConsentOptions[jsonName]
                                            )
                                        } else {
                                            updatedOptionsUcpMap.put(
                                                jsonName,
                                                appDataUcpOptionsConsent[jsonName]
                                            )
                                        }
                                        // The same merged object is put again on every pass, so
                                        // the result equals a single put after the loop.
                                        ucpPurposeConsentValue.put(
                                            "userConsentOptions",
                                            updatedOptionsUcpMap
                                        )
                                    }
                                }
                            }
                        }
                        updatedUcpMap = consentUcpMapObject
                    }
                    OTLogger.logMessage("OTCMP","UCP consent saved as $updatedUcpMap")
                    // updatedUcpMap is the same object as consentUcpConsentMap after the in-place
                    // edits, so the stored text includes the filled-in fields.
                    cmpEditableData.putString("OT_CMP_UCP_CONSENT_STATUS", updatedUcpMap.toString())
                    cmpEditableData.apply()
                }

                // Sync only for a consent action
                if (isConsentLog) {
                    // Only the consent-API flow triggers this overall sync, using the environment
                    // value from CmpConfig.
                    ConsentServerSync(context).syncConsents(
                        cmpEnvironment = CmpConfig.getCmpEnvironment().getValue()
                    )
                }
            }
        }
    }

    /**
     * Takes the reason from appConfig in the stored banner data when sendBanner is true, otherwise
     * from the stored PC data. Example: appConfig {"bannerReasonCode":101,"bannerReason":"Shown"}
     * returns (101, "Shown"); missing fields give 0 and an empty message. Without stored data or
     * appConfig, the result is -1 with the render-error string.
     */
    internal fun getUiDisplayReason(context: Context, sendBanner: Boolean): OTUIDisplayReason {
        val otData: JSONObject
        if (sendBanner) {
            val cmpData = cmpPreferenceHelper!!.getString("OT_CMP_BANNER_DATA", "")
            otData = if (!cmpData.isNullOrEmpty()) {
                JSONObject(cmpData)
            } else {
                JSONObject()
            }
        } else {
            val cmpData = cmpPreferenceHelper!!.getString("OT_CMP_PC_DATA", "")
            otData = if (!cmpData.isNullOrEmpty()) {
                JSONObject(cmpData)
            } else {
                JSONObject()
            }
        }
        // The fallback uses the context argument, which shadows the class field inside this
        // method.
        val reason = OTUIDisplayReason(-1, context.getString(R.string.str_ot_renderui_error_msg))

        if (!JsonUtils.isNullOrEmpty(otData) && !JsonUtils.isNullOrEmpty(otData.optJSONObject("appConfig"))) {
            val appConfig = otData.getJSONObject("appConfig")
            val reasonCode = appConfig.optInt("bannerReasonCode")
            val reasonMessage = appConfig.optString("bannerReason")
            return OTUIDisplayReason(reasonCode, reasonMessage)
        }
        return reason
    }

    /**
     * An empty country returns before the store is touched, keeping the earlier location. Any
     * exception from GeolocationStore is logged and not rethrown.
     */
    private fun saveGeolocation(country: String, state: String?) {
        try {
            if (country.isNullOrEmpty()) return
            val geoModel = GeolocationStore(context).saveGeolocation(country, 2, state)

            geoModel?.let {
                OTLogger.logInfo("OneTrust","Geolocation - country: ${it.country} , region: ${it.state}")
            }
        } catch (e: Exception) {
            OTLogger.logError("NetworkRequestHandler", "Error while saving geolocation ${e.message}")
        }
    }

    /**
     * Removes the Google vendor list from the target chosen in init. It then removes
     * OT_GOOGLE_VENDORS_ENABLED_STATE from a second target picked with the same rules as
     * savePcData; the local cmpPreferenceHelper declared below shadows the field.
     */
    internal fun clearGoogleVendors() {
        cmpPreferenceHelper!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()

        val ctx = context
        val preferences = ctx.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        val proPref: SharedPreferences?
        val isMultiProfileEnabled: Boolean
        val cmpPreferenceHelper: SharedPreferences
        // With the CMP SDK enabled and its flag set, the enabled-state key is removed from the
        // active profile's RoutingSharedPreferences. Without any multi-profile flag, it is removed
        // from the plain ...preferenceOTT_DEFAULT_USER file.
        if (CmpConfig.isCmpSdkEnabled() && DefaultUserPreferences(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getPreferences()
                .let {
                    PreferenceHelper.getBoolean(
                        defValue = false,
                        preferences = it,
                        key = "OT_ENABLE_MULTI_PROFILE"
                    )
                }
        ) {
            val activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            proPref = RoutingSharedPreferences(ctx, preferences, activeProfileId)
            isMultiProfileEnabled = true

        } else {
            proPref = if (DefaultUserPreferences(
                    ctx,
                    if (CmpConfig.isCmpSdkEnabled()) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                    .getPreferences()
                    .let {
                        PreferenceHelper.getBoolean(
                            defValue = false,
                            preferences = it,
                            key = "OT_ENABLE_MULTI_PROFILE"
                        )
                    }
            ) {
                val activeProfileId =
                    preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                ProfilePreferences(ctx, preferences, activeProfileId)
            } else null
            isMultiProfileEnabled = proPref != null
        }
        cmpPreferenceHelper = when {
            CmpConfig.isCmpSdkEnabled() && isMultiProfileEnabled -> proPref!!
            isMultiProfileEnabled -> proPref!!
            else -> preferences
        }
        cmpPreferenceHelper.edit().remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply()
    }

    /**
     * Stateless helpers that only fill the JSONObject or editor passed in; they are used by
     * savePurposeTree and saveConsentStorage.
     */
    companion object {

        /**
         * Keeps only the digit characters of vendorsLinkedInfo and stores them as a string under
         * groupId. Example: "12 vendors" gives "12", "1,024" gives "1024", and text without digits
         * gives an empty string.
         */
        private fun putVendorsLinkedInfo(vendorCountMap: JSONObject, subGroup: JSONObject?) {
            if (subGroup?.has("vendorsLinkedInfo") == true) {
                val noOfVendors = subGroup.getString("vendorsLinkedInfo")
                val strBuilder = StringBuilder()
                for (ch in noOfVendors) {
                    if (Character.isDigit(ch)) {
                        strBuilder.append(ch)
                    }
                }
                val n = strBuilder.toString()
                vendorCountMap.put(subGroup.optString("groupId"), n)

            }
        }
         /**
          * Matching ignores case. The four consent-string keys are copied into the CMP editor
          * under their own names, and IABGPP_TCFEU2_AddtlConsent is stored as IABTCF_AddtlConsent.
          * If both additional-consent keys arrive, whichever the storageKeys iteration reaches
          * last wins.
          */
         private fun putIabConsentValue(
            key: String,
            editableCMPPreferences: SharedPreferences.Editor,
            storageKey: String
        ) {
            if (key.equals("IABTCF_TCString", ignoreCase = true)
                || key.equals("IABGPP_2_String", ignoreCase = true)
                || key.equals("IABGPP_HDR_GppString", ignoreCase = true)
                || key.equals("IABTCF_AddtlConsent", ignoreCase = true)

            ) {
                editableCMPPreferences.putString(key, storageKey)
                if (key.equals("IABGPP_HDR_GppString", ignoreCase = true)) {
                    OTLogger.logMessage("OTCMP","Gpp string: $storageKey ")
                }
            }
            if (key.equals("IABGPP_TCFEU2_AddtlConsent", ignoreCase = true)) {
                editableCMPPreferences.putString("IABTCF_AddtlConsent", storageKey)
            }
        }

        /**
         * Maps the group ID of the purpose to the SDK IDs of its first party cookies.
         */
        fun putGroupSdkIds(
            purposesItem: JSONObject,
            sdkGroupObj: JSONObject
        ) {
            val listSdkId: MutableList<String> = ArrayList()
            
            // An entry is added only when firstPartyCookies exists and is non-empty; getJSONArray
            // throws JSONException if the value is not an array. Example: group C1 with cookies
            // [{"sdkId":"a"},{"sdkId":"b"},{}] maps C1 to ["a","b",""], because a missing sdkId
            // becomes an empty string.
            if (purposesItem.has("firstPartyCookies") && purposesItem.getJSONArray("firstPartyCookies").length() > 0) {
                val key = purposesItem.optString("groupId")
                purposesItem.getJSONArray("firstPartyCookies").apply {
                    for (i in 0 until length()) {
                        val sdkId = (purposesItem.getJSONArray("firstPartyCookies").getJSONObject(i).optString("sdkId"))
                        listSdkId.add(sdkId)
                    }
                }
                sdkGroupObj.put(key, JSONArray(listSdkId))
            }
        }

        /**
         * Maps each cookie's sdkId to its name. Items that are not objects, or lack either field,
         * are skipped, and a later cookie with the same sdkId, even from another group, overwrites
         * the earlier name.
         */
        private fun putFirstPartyCookieNames(
            jsonSdk: JSONObject?,
            jsonSdkIdMap: JSONObject
        ) {
            jsonSdk?.optJSONArray("firstPartyCookies")?.let {
                val firstPartyCookies = if (JsonUtils.isNullOrEmpty(it)) null else it
                firstPartyCookies?.let { array ->
                    for (i in 0 until array.length()) {
                        val obj = array.optJSONObject(i)
                        if (obj != null && obj.has("name") && obj.has("sdkId")) {
                            jsonSdkIdMap.put(obj.optString("sdkId"), obj.optString("name"))
                        }
                    }
                }
            }
        }

    }



}

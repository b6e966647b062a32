/*
 * Reads the preference-center data stored as JSON text under OT_CMP_PC_DATA and returns it in one
 * of three forms. All three functions pick the store the same way: the default user store, unless
 * the multi-profile flag is on, in which case a per-profile wrapper is built around the active
 * profile id. In CMP mode that wrapper is RoutingSharedPreferences; otherwise it is
 * ProfilePreferences. Nothing is cached, so every call reads the preferences again and returns
 * null when no data is stored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.PcUiDataParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData as PcData
import org.json.JSONObject

/**
 * Unlike loadPcData, this does not build a new PcData. It passes groupJSON and the caller's pcData
 * to the parser and returns what fillPcData returns.
 */
internal fun loadPcDataForGroup(context: Context, groupJSON: JSONObject, pcData: PcData): PcData? {
    // The active profile id is always read from this raw default store, even when the
    // multi-profile flag comes from a DefaultUserPreferences wrapper. Mode 0 is
    // Context.MODE_PRIVATE.
    val defaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
    var multiProfileEnabled = false
    var routingPreferences: SharedPreferences? = null
    var profilePreferences: SharedPreferences? = null
    // The CMP-mode check comes first, so in CMP mode an enabled flag selects
    // RoutingSharedPreferences and the later check is skipped.
    if (CmpConfig.isCmpMode) {
        val otDefaultUserPrefs = if (CmpConfig.isCmpMode) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
        } else {
            DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)
        }
        // The flag is read through the wrapper's own preferences, and false is passed as the first
        // argument.
        if (PreferenceHelper.getBoolean(false, otDefaultUserPrefs.getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfileEnabled = true
            val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            // Only this branch logs the active profile id. The ProfilePreferences branch below
            // does not.
            routingPreferences = RoutingSharedPreferences(context, defaultUserPrefs, activeProfileId)
        }
    }
    // Outside CMP mode this is the only flag check that runs. It reads the OTT_DEFAULT_USER
    // wrapper and wraps the store in ProfilePreferences instead of the routing store.
    if (!multiProfileEnabled) {
        val otDefaultUserPrefs2 = if (CmpConfig.isCmpMode) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
        } else {
            DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)
        }
        if (PreferenceHelper.getBoolean(false, otDefaultUserPrefs2.getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfileEnabled = true
            val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(context, defaultUserPrefs, activeProfileId)
        }
    }
    // With multiple profiles the data is read from the active profile's preferences
    val activePrefs: SharedPreferences = when {
        // Each non-null assertion depends on the matching branch above having set its variable at
        // the same moment it set multiProfileEnabled.
        CmpConfig.isCmpMode && multiProfileEnabled -> routingPreferences!!
        multiProfileEnabled -> profilePreferences!!
        else -> defaultUserPrefs
    }

    // getString defaults to an empty string, so a missing key and a stored empty value both fail
    // the check below and lead to null.
    val pcDataJsonString = activePrefs.getString("OT_CMP_PC_DATA", "")
    if (!pcDataJsonString.isNullOrEmpty()) {
        // The JSONObject constructor throws JSONException on malformed text. Nothing here catches
        // it, so it reaches the caller.
        val pcJson = JSONObject(pcDataJsonString)
        val parser = PcUiDataParser(22, context)
        // The caller's pcData, together with the group's JSON, goes to the parser along with the
        // whole stored document.
        return parser.fillPcData(pcJson, groupJSON, pcData, false)
    }
    return null
}

/**
 * This is the same store selection as the other two functions, but the stored text is returned as
 * a JSONObject without any parsing into UI data.
 */
internal fun loadPcDataJson(context: Context): JSONObject? {
    val defaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
    var multiProfileEnabled = false
    var routingPreferences: SharedPreferences? = null
    var profilePreferences: SharedPreferences? = null
    if (CmpConfig.isCmpMode) {
        val otDefaultUserPrefs = if (CmpConfig.isCmpMode) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
        } else {
            DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)
        }
        if (PreferenceHelper.getBoolean(false, otDefaultUserPrefs.getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfileEnabled = true
            val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            routingPreferences = RoutingSharedPreferences(context, defaultUserPrefs, activeProfileId)
        }
    }
    if (!multiProfileEnabled) {
        val otDefaultUserPrefs2 = if (CmpConfig.isCmpMode) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
        } else {
            DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)
        }
        if (PreferenceHelper.getBoolean(false, otDefaultUserPrefs2.getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfileEnabled = true
            val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(context, defaultUserPrefs, activeProfileId)
        }
    }
    // With multiple profiles the data is read from the active profile's preferences
    val activePrefs: SharedPreferences = when {
        CmpConfig.isCmpMode && multiProfileEnabled -> routingPreferences!!
        multiProfileEnabled -> profilePreferences!!
        else -> defaultUserPrefs
    }

    val pcDataJsonString = activePrefs.getString("OT_CMP_PC_DATA", "")
    if (!pcDataJsonString.isNullOrEmpty()) {
        // A new JSONObject is built on each call, so changes the caller makes to it are not
        // written back to the preferences.
        return JSONObject(pcDataJsonString)
    }
    return null
}

/**
 * This is the same store selection as loadPcDataForGroup, but the parser builds a fresh PcData
 * from the stored JSON instead of filling one supplied by the caller.
 */
internal fun loadPcData(context: Context): PcData? {
    val defaultUserPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
    var multiProfileEnabled = false
    var routingPreferences: SharedPreferences? = null
    var profilePreferences: SharedPreferences? = null
    if (CmpConfig.isCmpMode) {
        val otDefaultUserPrefs = if (CmpConfig.isCmpMode) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
        } else {
            DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)
        }
        if (PreferenceHelper.getBoolean(false, otDefaultUserPrefs.getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfileEnabled = true
            val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            routingPreferences = RoutingSharedPreferences(context, defaultUserPrefs, activeProfileId)
        }
    }
    if (!multiProfileEnabled) {
        val otDefaultUserPrefs2 = if (CmpConfig.isCmpMode) {
            DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
        } else {
            DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)
        }
        if (PreferenceHelper.getBoolean(false, otDefaultUserPrefs2.getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
            multiProfileEnabled = true
            val activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(context, defaultUserPrefs, activeProfileId)
        }
    }
    // With multiple profiles the data is read from the active profile's preferences
    val activePrefs: SharedPreferences = when {
        CmpConfig.isCmpMode && multiProfileEnabled -> routingPreferences!!
        multiProfileEnabled -> profilePreferences!!
        else -> defaultUserPrefs
    }

    val pcDataJsonString = activePrefs.getString("OT_CMP_PC_DATA", "")
    if (!pcDataJsonString.isNullOrEmpty()) {
        val pcJson = JSONObject(pcDataJsonString)
        val parser = PcUiDataParser(22, context)
        // Unlike loadPcDataForGroup, no group JSON is involved. The whole stored document is
        // parsed with parseUiData.
        return parser.parseUiData(pcJson, false)
    }
    return null
}

/*
 * Keeps a table of known GPP preference keys, each tagged as integer or string, and uses it to
 * copy values between JSON objects and a PreferenceStore. The constructor builds the table first,
 * and every save, fill, clear and move method walks it, so a key absent from the table is never
 * written, read or removed by them. Building the table reads the default user store, or a
 * per-profile store when multi-profile is on, to choose between two UseNonStandard keys.
 * backupAndClearData moves stored values into a JSON object, deletes the keys, and saves the JSON
 * text under one backup key.
 */
package com.lansano.otpublishers.headless.gpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.BooleanParser;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.OTLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences;
import com.lansano.otpublishers.headless.Internal.StringUtils;
import com.lansano.otpublishers.headless.cmp.CmpConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to manage Gpp Specification related data, stored in SharedPreferences
 */
public final class GppDataStorage {
    /**
     * Type tags held in keyTypes; within this class they are only compared for equality to pick
     * the int or string path.
     */
    private static final int VAL_INT = 10;
    private static final int VAL_STRING = 30;
    /**
     * Maps each known preference key to VAL_INT or VAL_STRING; it is public and mutable, and
     * initKeyTypes only adds entries, so a second call keeps keys from the first, such as the
     * other UseNonStandard key.
     */
    public final HashMap<String, Integer> keyTypes = new HashMap<>();
    /**
     * Target store for all writes and removals; the fill and move methods read through its inner
     * preferences field instead of its helpers.
     */
    @NonNull
    public final PreferenceStore preferences;
    /**
     * Kept so initKeyTypes and backupAndClearData can open SharedPreferences files by name.
     */
    public final Context context;

    /**
     * The key table is built here, so later calls can rely on it without a separate init step;
     * building it already reads SharedPreferences.
     */
    public GppDataStorage(@NonNull Context context) {
        this.preferences = new PreferenceStore(context);
        this.context = context;
        initKeyTypes();
    }

    public final void clearGppData() {
        // Rebuilds the table if it was emptied from outside, so the clear still knows which keys
        // to remove.
        if (keyTypes.isEmpty()) {
            initKeyTypes();
        }
        if (!keyTypes.keySet().isEmpty()) {
            for (String key : keyTypes.keySet()) {
                if (!StringUtils.isNullOrEmpty(key)) {
                    preferences.removeKey(key);
                }
            }
        }
    }

    public final void clearTcfEu2Data() {
        if (keyTypes.isEmpty()) {
            initKeyTypes();
        }
        if (!keyTypes.keySet().isEmpty()) {
            for (String key : keyTypes.keySet()) {
                // Only keys with this prefix are removed, so the HDR, GppSID, numbered section
                // string and USP1 keys stay stored.
                if (!StringUtils.isNullOrEmpty(key)
                        && key.startsWith("IABGPP_TCFEU2_")) {
                    preferences.removeKey(key);
                }
            }
        }
    }

    /**
     * Adds the fixed key list, reads IS_IAB2_V2_TEMPLATE_FLAG from the active user store to pick
     * one UseNonStandard key, then adds the remaining IABGPP_TCFEU2_ and IABGPP_USP1_ keys.
     */
    public final void initKeyTypes() {
        keyTypes.put("IABGPP_HDR_GppString", VAL_STRING);
        keyTypes.put("IABGPP_HDR_Version", VAL_INT);
        keyTypes.put("IABGPP_HDR_Sections", VAL_STRING);
        keyTypes.put("IABGPP_GppSID", VAL_STRING);
        keyTypes.put("IABGPP_2_String", VAL_STRING);
        keyTypes.put("IABGPP_6_String", VAL_STRING);
        keyTypes.put("IABGPP_7_String", VAL_STRING);
        keyTypes.put("IABGPP_8_String", VAL_STRING);
        keyTypes.put("IABGPP_9_String", VAL_STRING);
        keyTypes.put("IABGPP_10_String", VAL_STRING);
        keyTypes.put("IABGPP_12_String", VAL_STRING);
        keyTypes.put("IABGPP_11_String", VAL_STRING);
        keyTypes.put("IABGPP_13_String", VAL_STRING);
        keyTypes.put("IABGPP_14_String", VAL_STRING);
        keyTypes.put("IABGPP_15_String", VAL_STRING);
        keyTypes.put("IABGPP_16_String", VAL_STRING);
        keyTypes.put("IABGPP_17_String", VAL_STRING);
        keyTypes.put("IABGPP_18_String", VAL_STRING);
        keyTypes.put("IABGPP_19_String", VAL_STRING);
        keyTypes.put("IABGPP_20_String", VAL_STRING);
        keyTypes.put("IABGPP_21_String", VAL_STRING);
        keyTypes.put("IABGPP_22_String", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkID", VAL_INT);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkVersion", VAL_INT);
        keyTypes.put("IABGPP_TCFEU2_PolicyVersion", VAL_INT);
        keyTypes.put("IABGPP_TCFEU2_gdprApplies", VAL_INT);
        keyTypes.put("IABGPP_TCFEU2_PublisherCC", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PurposeOneTreatment", VAL_INT);

        // Default user store, named by the package prefix joined with OTT_DEFAULT_USER; it is used
        // in CMP mode too, as the source of the active profile id and as the fallback store.
        final SharedPreferences defaultUserSharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE);

        final SharedPreferences finalSharedPreferences;

        // In CMP mode the multi-profile switch comes from the CMP default user store and the
        // profile view is a RoutingSharedPreferences; otherwise the switch comes from
        // OTT_DEFAULT_USER and the view is a ProfilePreferences. An absent active profile id reads
        // as an empty string.
        if (CmpConfig.isCmpMode) {
            SharedPreferences preferencesStorageMultiProfile = new DefaultUserPreferences(context,
                    ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    .getSharedPreferences();

            boolean isMultiProfileEnabled = isMultiProfileEnabled(preferencesStorageMultiProfile);

            if (isMultiProfileEnabled) {
                String activeprofileId = defaultUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = " + activeprofileId);
                finalSharedPreferences = new RoutingSharedPreferences(context, defaultUserSharedPreferences, activeprofileId);
            } else {
                // Null marks multi-profile as off; the fallback to the default user store happens
                // further down.
                finalSharedPreferences = null;
            }
        } else {
            SharedPreferences preferencesStorageMultiProfile = new DefaultUserPreferences(context,
                    "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                    .getSharedPreferences();

            boolean isMultiProfileEnabled = isMultiProfileEnabled(preferencesStorageMultiProfile);

            if (isMultiProfileEnabled) {
                String activeprofileId = defaultUserSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                finalSharedPreferences = new ProfilePreferences(context, defaultUserSharedPreferences, activeprofileId);
            } else {
                finalSharedPreferences = null;
            }
        }


        final SharedPreferences cmpSharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), Context.MODE_PRIVATE);

        // The profile preferences of the CMP user store are created here but not kept
        if (CmpConfig.isCmpMode) {
            SharedPreferences preferencesStorageMultiProfile1 = new DefaultUserPreferences(context,
                    ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    .getSharedPreferences();

            boolean isMultiProfileEnabled1 = isMultiProfileEnabled(preferencesStorageMultiProfile1);

            if (isMultiProfileEnabled1) {
                // Unlike the block above, the active profile id here is read from the CMP store,
                // in both modes.
                String activeprofileId1 = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = " + activeprofileId1);
                new RoutingSharedPreferences(context, cmpSharedPreferences, activeprofileId1);
            }

        } else {
            SharedPreferences preferencesStorageMultiProfile1 = new DefaultUserPreferences(context,
                    "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                    .getSharedPreferences();

            boolean isMultiProfileEnabled1 = isMultiProfileEnabled(preferencesStorageMultiProfile1);

            if (isMultiProfileEnabled1) {
                String activeprofileId1 = cmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                new ProfilePreferences(context, cmpSharedPreferences, activeprofileId1);
            }
        }

        SharedPreferences sharedPreferences;

        if (finalSharedPreferences != null) {
            sharedPreferences = finalSharedPreferences;
        } else {
            sharedPreferences = defaultUserSharedPreferences;
        }
        // A missing flag reads as false.
        boolean iab2V2TypeFlag = sharedPreferences.getBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false);
        OTLogHelper.log("Is iab2V2TypeFlag = ", iab2V2TypeFlag, Log.DEBUG, "IAB2V2Flow");
        // Only a false flag outside CMP mode selects UseNonStandardStacks; a true flag, or CMP
        // mode with either flag value, selects UseNonStandardTexts, so one call adds just one of
        // the two.
        if (!iab2V2TypeFlag && !CmpConfig.isCmpMode) {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardStacks", VAL_INT);
        } else {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardTexts", VAL_INT);
        }

        keyTypes.put("IABGPP_TCFEU2_VendorConsents", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_VendorLegitimateInterests", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PurposeConsents", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PurposeLegitimateInterests", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_SpecialFeaturesOptIns", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherConsent", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherLegitimateInterests", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesConsents", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions1", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions2", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions3", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions4", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions5", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions6", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions7", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions8", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions9", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions10", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions11", VAL_STRING);
        keyTypes.put("IABGPP_USP1_Version", VAL_INT);
        keyTypes.put("IABGPP_USP1_Notice", VAL_STRING);
        keyTypes.put("IABGPP_USP1_OptOut", VAL_STRING);
        keyTypes.put("IABGPP_USP1_LSPACovered", VAL_STRING);
        keyTypes.put("IABGPP_TCFEU2_DisclosedVendors", VAL_STRING);
    }

    /**
     * Passes Boolean.FALSE as the default argument to PreferenceHelper.readBoolean;
     * backupAndClearData reads the same setting another way, parsing its string value with
     * BooleanParser.
     */
    private static boolean isMultiProfileEnabled(SharedPreferences preferencesStorageMultiProfile) {
        return PreferenceHelper.readBoolean(Boolean.FALSE, preferencesStorageMultiProfile, "OT_ENABLE_MULTI_PROFILE");
    }

    /**
     * Saving the json object values into shared preferences Data Storage
     *
     * @param values json containing Gpp data
     */
    public final void saveJsonToPreferences(@NonNull final JSONObject values) {
        // Walks the key table rather than the JSON, so JSON keys unknown to the table are ignored
        // and table keys missing from the JSON leave stored values untouched.
        for (final String key : keyTypes.keySet()) {
            if (!StringUtils.isNullOrEmpty(key)) {
                final Integer type = keyTypes.get(key);
                // has() guards both branches, so a missing key never falls back to a default; a
                // present integer-key value is coerced by optInt, for example "5" becomes 5, while
                // a non-numeric text such as "abc" becomes optInt's default of 0.
                if (values.has(key) && Integer.valueOf(VAL_INT).equals(type)) {
                    final int value = values.optInt(key);
                    // putInt is called with the value first and the key second, the reverse of
                    // putString below.
                    preferences.putInt(value, key);
                }
                // optString turns a non-string value into its text, for example the number 7 is
                // stored as "7".
                if (values.has(key) && Integer.valueOf(VAL_STRING).equals(type)) {
                    final String value = values.optString(key);
                    preferences.putString(key, value);
                }
            }
        }
    }

    /**
     * Saving the Gpp values into shared preferences
     *
     * @param gppString            gpp string value
     * @param sectionsIds          gpp section IDs
     * @param currentRegionSection current region section ID value
     */
    public final void saveGppData(@NonNull final String gppString,
                     @NonNull final String sectionsIds,
                     final String currentRegionSection) {
        // Writes the four header keys one after another; the version is always stored as 1, and
        // currentRegionSection, which has no @NonNull mark, is passed on unchanged.
        final String logTag = "GppDataStorage";
        OTLogger.log(logTag, Log.DEBUG, "Saving Gpp data to default Shared Preferences");
        OTLogger.log("OneTrust", Log.DEBUG, "Gpp string: " + gppString);
        preferences.putString("IABGPP_HDR_GppString", gppString);
        OTLogger.log(logTag, Log.DEBUG, "Gpp version: 1");
        preferences.putInt(1, "IABGPP_HDR_Version");
        OTLogger.log(logTag, Log.DEBUG, "Gpp Section Ids: " + sectionsIds);
        preferences.putString("IABGPP_HDR_Sections", sectionsIds);
        OTLogger.log(logTag, Log.DEBUG, "Gpp current region section id: " + currentRegionSection);
        preferences.putString("IABGPP_GppSID", currentRegionSection);
    }

    /**
     * Takes from Preferences all existing Gpp data and fills the provided JsonObject
     *
     * @param gppDataObject JsonObject to be filled
     * @throws JSONException in case of any {@link JSONObject} errors
     */
    public final void fillJsonFromPreferences(JSONObject gppDataObject) throws JSONException {
        // Reads straight from the underlying SharedPreferences and checks contains() first, so
        // absent keys are left out of gppDataObject rather than filled with -1 or an empty string;
        // put replaces any entry already there under the same key.
        for (final String key : keyTypes.keySet()) {
            if (!StringUtils.isNullOrEmpty(key)) {
                final Integer type = keyTypes.get(key);
                if (Integer.valueOf(VAL_INT).equals(type) &&
                        preferences.preferences.contains(key)) {
                    final int value = preferences.preferences.getInt(key, -1);
                    gppDataObject.put(key, value);
                }
                if (Integer.valueOf(VAL_STRING).equals(type) &&
                        preferences.preferences.contains(key)) {
                    final String value = preferences.preferences.getString(key, "");
                    gppDataObject.put(key, value);
                }
            }
        }
    }

    /**
     * Creates json object with existing saved Gpp data, saves it to the default preferences
     * and clears Gpp data from preferences.
     *
     * @param arguments json to be filled with the existing Gpp data
     */
    public final void backupAndClearData(@NonNull final JSONObject arguments) {
        // Values are moved out first, so the keys are already deleted when the backup is written;
        // if a JSONException stops the move, no backup is saved and keys handled before the
        // failure stay removed.
        try {
            moveToJsonAndClear(arguments);
            // The same default user store as in initKeyTypes, named here by the joined literal.
            final SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);

            final SharedPreferences sharedPreferencesWithMultiProfileData;
            final boolean isMultiProfileEnabled;

            if (CmpConfig.isCmpMode) {
                SharedPreferences preferencesStorageMultiProfile = new DefaultUserPreferences(context,
                        ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        .getSharedPreferences();

                // As in initKeyTypes, CMP mode routes the active profile through
                // RoutingSharedPreferences and the other mode through ProfilePreferences; with
                // multi-profile off the backup goes to the default user store itself.
                isMultiProfileEnabled = BooleanParser.parseBoolean(preferencesStorageMultiProfile
                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()));

                if (isMultiProfileEnabled) {
                    String activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = " + activeprofileId);
                    sharedPreferencesWithMultiProfileData =
                            new RoutingSharedPreferences(context, sharedPreferences, activeprofileId);
                } else {
                    sharedPreferencesWithMultiProfileData = sharedPreferences;
                }
            } else {
                SharedPreferences preferencesStorageMultiProfile = new DefaultUserPreferences(context,
                        "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        .getSharedPreferences();

                isMultiProfileEnabled = BooleanParser.parseBoolean(preferencesStorageMultiProfile
                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()));

                if (isMultiProfileEnabled) {
                    String activeprofileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    sharedPreferencesWithMultiProfileData = new ProfilePreferences(context, sharedPreferences, activeprofileId);
                } else {
                    sharedPreferencesWithMultiProfileData = sharedPreferences;
                }
            }

            // The whole JSON text replaces any earlier value under OT_GPP_DATA_BACKUP; apply()
            // updates memory at once and writes to disk in the background, reporting no result.
            sharedPreferencesWithMultiProfileData.edit()
                    .putString("OT_GPP_DATA_BACKUP", arguments.toString())
                    .apply();
        } catch (final JSONException e) {
            // Only JSONException is caught here; other runtime exceptions reach the caller.
            ErrorLogHelper.log("GppDataStoragebackupAndClearDataFromGppKeys failed:", e, Log.ERROR, "OneTrust");
        }
    }

    /**
     * Same read as fillJsonFromPreferences, but each non-empty table key is removed afterwards
     * whether or not it held a value; for example, if only IABGPP_HDR_Version is stored, arguments
     * gains that one entry yet every table key gets a removeKey call.
     */
    public final void moveToJsonAndClear(JSONObject arguments) throws JSONException {
        for (final String key : keyTypes.keySet()) {
            if (!StringUtils.isNullOrEmpty(key)) {
                final Integer type = keyTypes.get(key);
                if (Integer.valueOf(VAL_INT).equals(type) &&
                        preferences.preferences.contains(key)) {
                    final int value = preferences.preferences.getInt(key, -1);
                    arguments.put(key, value);
                }
                if (Integer.valueOf(VAL_STRING).equals(type) &&
                        preferences.preferences.contains(key)) {
                    final String value = preferences.preferences.getString(key, "");
                    arguments.put(key, value);
                }
                // Removal sits outside the type checks, so a key with any other type tag is
                // cleared too.
                preferences.removeKey(key);
            }
        }
    }
}

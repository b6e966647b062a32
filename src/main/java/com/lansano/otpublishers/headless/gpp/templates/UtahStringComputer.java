/*
 * Computes the Utah GPP section string from stored consent data and saves it in the preference
 * store under "IABGPP_11_String". computeUtahString picks the preference store for the active
 * setup: the routed store for the active profile in CMP mode with multiple profiles, a per-profile
 * store with multiple profiles outside CMP mode, and the shared default-user file otherwise. It
 * then checks that GPP is enabled and that the template type is UCPA, and only then calls
 * buildUtahString. buildUtahString reads the server GPP JSON, turns the "categoryIds" and
 * "general" values into notice, opt-out and MSPA flags, and encodes them in a fixed field order.
 * The only shared state is the Context and the static CmpState.isCmpMode flag, which is read again
 * by each method.
 */
package com.lansano.otpublishers.headless.gpp.templates;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.BooleanParser;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper;
import com.lansano.otpublishers.headless.Internal.JsonUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.SharedPreferencesProvider;
import com.lansano.otpublishers.headless.Internal.StringUtils;
import com.lansano.otpublishers.headless.cmp.CmpState;
import com.lansano.otpublishers.headless.gpp.CcpaConsentHelper;
import com.lansano.otpublishers.headless.gpp.GppBitStringEncoder;
import com.lansano.otpublishers.headless.gpp.GppDataHelper;
import com.lansano.otpublishers.headless.gpp.GppIntEncoder;
import com.lansano.otpublishers.headless.gpp.GppStringEncoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Computes the Utah (UCPA) GPP string and stores it as GPP section 11.
 */
public final class UtahStringComputer {

    /**
     * Written into the leading Version field at a width of 6 in buildUtahString.
     */
    private static final int GPP_VERSION_VALUE = 1;

    /**
     * Every preference store and helper that either method creates is built from this context.
     */
    public final Context context;

    public UtahStringComputer(@NonNull Context context) {
        this.context = context;
    }

    // Default user preferences, taken from the CMP store when running in CMP mode
    private static SharedPreferences getDefaultUserPreferences(Context context) {
        SharedPreferencesProvider provider = CmpState.isCmpMode
                ? new SharedPreferencesProvider(context, ".OT_CMP_DEFAULT_USER", 0)
                : new SharedPreferencesProvider(context, "OTT_DEFAULT_USER", 0);
        return provider.getPreferences();
    }

    private static boolean isMultiProfileEnabled(Context context) {
        // The flag is stored as a string and defaults to "false", so a missing key means
        // single-profile mode.
        return BooleanParser.isTrue(getDefaultUserPreferences(context)
                .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()));
    }

    /**
     * Returns without writing when GPP is disabled or the template is not UCPA, so any earlier
     * IABGPP_11_String value stays in place; every exception is logged rather than thrown.
     */
    public final void computeUtahString() {
        try {
            // CMP mode decides whether a profile store is the routing or the plain profile
            // variant.
            boolean standaloneGpp = CmpState.isCmpMode;

            // Mode 0 is Context.MODE_PRIVATE; this default-user file holds the active profile ID
            // that the profile stores are keyed by.
            SharedPreferences otPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0);

            String activeProfileId;

            SharedPreferences multiProfilePreference = null;
            SharedPreferences singleProfilePreference = null;
            boolean isMultiProfileEnabled;

            // CMP mode with multiple profiles: settings are read through a routing store for the
            // active profile, and a missing ID is passed on as "".
            if (standaloneGpp && isMultiProfileEnabled(context)) {

                isMultiProfileEnabled = true;
                activeProfileId = otPreferences
                        .getString("OT_ACTIVE_PROFILE_ID", "");

                OTLogger.log("OTCMP", 3, "activeprofileId = " + activeProfileId);

                multiProfilePreference = new RoutingSharedPreferences(context, otPreferences, activeProfileId);
            } else {

                // Outside CMP mode the per-profile store is used only when multiple profiles are
                // on; otherwise neither profile store is created.
                isMultiProfileEnabled = isMultiProfileEnabled(context);

                if (isMultiProfileEnabled) {
                    activeProfileId = otPreferences
                            .getString("OT_ACTIVE_PROFILE_ID", "");

                    singleProfilePreference = new ProfilePreferences(context, otPreferences, activeProfileId);
                }
            }

            // This store and the profile chosen below serve only the OT_GPP_IS_ENABLED check.
            final SharedPreferences sharedPrefs = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0);

            String profileId;
            SharedPreferences multiProfilePref = null;
            SharedPreferences singleProfilePref = null;

            boolean multiProfile;

            if (standaloneGpp && isMultiProfileEnabled(context)) {
                // if multi profile is enabled :

                multiProfile = true;

                profileId = sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", 3, "activeprofileId = " + profileId);
                multiProfilePref = new RoutingSharedPreferences(context, sharedPrefs, profileId);
            } else {
                multiProfile = isMultiProfileEnabled(context);
                if (multiProfile) {
                    // if multi profile is enabled without CMP :
                    profileId = sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    singleProfilePref = new ProfilePreferences(context, sharedPrefs, profileId);
                }
            }

            new GppDataHelper(context);

            final SharedPreferences preferences;

            // The same three-way choice recurs for each setting: routed profile, plain profile, or
            // the shared default-user file.
            if (standaloneGpp && multiProfile) {
                preferences = multiProfilePref;
            } else if (multiProfile) {
                preferences = singleProfilePref;
            } else {
                preferences = sharedPrefs;
            }
            // A missing flag reads as false, so nothing is computed until the enabled flag has
            // been stored.
            boolean gppEnabled = preferences.getBoolean("OT_GPP_IS_ENABLED", false);

            if (!gppEnabled) {
                return;
            }

            String templateType;
            final String templateTypeKey = "OT_TEMPLATE_TYPE";
            final String gppTemplateTypeDefault = "";

            final SharedPreferences sharedPreferences;
            // The template type is read from the store picked by the first profile resolution.
            if (standaloneGpp && isMultiProfileEnabled) {
                sharedPreferences = multiProfilePreference;
            } else if (isMultiProfileEnabled) {
                sharedPreferences = singleProfilePreference;
            } else {
                sharedPreferences = otPreferences;
            }

            String gppTemplateType = sharedPreferences.getString(templateTypeKey, gppTemplateTypeDefault);

            // A null or empty stored value ends up as the empty default, which never matches
            // "UCPA".
            if (!StringUtils.isNullOrEmpty(gppTemplateType)) {
                templateType = gppTemplateType;
            } else {
                templateType = gppTemplateTypeDefault;
            }

            final String useUSNationalKey = "OT_USE_GPP_USNATIONAL";
            final boolean gppUseUSNationalDefault = false;

            final SharedPreferences sharedPreferences1;
            if (standaloneGpp && isMultiProfileEnabled) {
                sharedPreferences1 = multiProfilePreference;
            }
            else if (isMultiProfileEnabled) {
                sharedPreferences1 = singleProfilePreference;
            } else {
                sharedPreferences1 = otPreferences;
            }

            boolean gppUseUSNational = sharedPreferences1
                    .getBoolean(useUSNationalKey, gppUseUSNationalDefault);
            // The US National override replaces any stored template, so the Utah string is skipped
            // whenever this flag is true.
            if (gppUseUSNational) {
                templateType = "USNATIONAL";
            }

            // The comparison ignores case, so "ucpa" and "Ucpa" also match.
            if ("UCPA".equalsIgnoreCase(templateType)) {
                String utahString = buildUtahString();
                OTLogger.log("OneTrust", 4, "Gpp - UCPA (Utah) String : " + utahString);
                // buildUtahString returns "" when consent data is missing, and nothing is written
                // in that case.
                if (!StringUtils.isNullOrEmpty(utahString)) {
                    new PreferenceStore(context).putString("IABGPP_11_String", utahString);
                }
            }

        } catch (Exception e) {
            // This also catches the JSONException that buildUtahString can throw, for example when
            // "categoryIds" is not a JSON object.
            OTLogger.log("OneTrust", 6, "computeUtahString failed:" + e);
        }
    }

    /**
     * Returns the encoded section, or "" when the server data has no usable "categoryIds"; throws
     * JSONException if that key or "general" holds a value that is not an object.
     */
    public final String buildUtahString() throws JSONException {

        boolean standaloneGpp = CmpState.isCmpMode;

        SharedPreferences sharedUser = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0);

        String profileId;
        SharedPreferences multiProfilePref = null;
        SharedPreferences singleProfilePref = null;
        boolean multiProfile;

        // The profile is resolved in the same way as in computeUtahString, with the flag read
        // through PreferenceHelper and defaulting to false.
        if (standaloneGpp && PreferenceHelper.readBoolean(Boolean.FALSE, getDefaultUserPreferences(context),
                "OT_ENABLE_MULTI_PROFILE")) {
            // if multi profile is enabled :

            multiProfile = true;
            profileId = sharedUser.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.log("OTCMP", 3, "activeprofileId = " + profileId);
            multiProfilePref = new RoutingSharedPreferences(context, sharedUser, profileId);
        } else {
            multiProfile = PreferenceHelper.readBoolean(Boolean.FALSE, getDefaultUserPreferences(context),
                    "OT_ENABLE_MULTI_PROFILE");
            if (multiProfile) {
                // if multi profile is enabled without CMP :
                profileId = sharedUser.getString("OT_ACTIVE_PROFILE_ID", "");
                singleProfilePref = new ProfilePreferences(context, sharedUser, profileId);
            }
        }

        new GppDataHelper(context);

        final SharedPreferences preferences;
        if (standaloneGpp && multiProfile) {
            preferences = multiProfilePref;
        }
        else if (multiProfile) {
            preferences = singleProfilePref;
        } else {
            preferences = sharedUser;
        }

        // The raw server JSON is stored as a string and defaults to "" when absent.
        String gppData = preferences.getString("OT_GPP_SERVER_DATA", "");
        JSONObject gppJsonObject = new JSONObject();

        if (!StringUtils.isNullOrEmpty(gppData)) {
            // Malformed JSON is logged and the empty object is kept, so the check below returns
            // "".
            try {
                gppJsonObject = new JSONObject(gppData);
            } catch (JSONException e) {
                ErrorLogHelper.logError("GPPStringHandler" + "getGppData failed :", e, 6, "OneTrust");
            }
        }

        boolean categoryIdsExist = gppJsonObject.has("categoryIds");

        if (!categoryIdsExist) {
            return "";
        }

        // getJSONObject throws if "categoryIds" exists but is not an object, and the exception
        // leaves this method.
        JSONObject cpraConsentObject = gppJsonObject.getJSONObject("categoryIds");
        JSONObject generalObject = new JSONObject();

        // A missing or empty "general" leaves an empty object, so every optBoolean on it is false
        // and the sensitive-data and MSPA flags stay 0.
        if (gppJsonObject.has("general") && !JsonUtils.isEmpty(gppJsonObject.getJSONObject("general"))) {
            generalObject = gppJsonObject.getJSONObject("general");
        }
        if (JsonUtils.isEmpty(cpraConsentObject)) {
            return "";
        }

        CcpaConsentHelper ccpaConsentHelper = new CcpaConsentHelper(context);

        // optString gives "" for missing keys, so absent categories reach the helper as empty
        // strings.
        String salePIString = cpraConsentObject.optString("salePI");
        String targetedAdString = cpraConsentObject.optString("targetedAd");

        // The sharing notice is 1 when isYes accepts either the sale value or the targeted-ad
        // value; it is 0 only when both are rejected.
        int sharingNoticeFlag = (ccpaConsentHelper.isYes(salePIString) || ccpaConsentHelper.isYes(targetedAdString)) ? 1 : 0;
        int saleOptOutNotice = ccpaConsentHelper.isYes(cpraConsentObject.optString("salePI")) ? 1 : 0;
        int targetingAdNotice = ccpaConsentHelper.isYes(cpraConsentObject.optString("targetedAd")) ? 1 : 0;
        // The opt-out fields use toFlag on the same strings, while the notices above use isYes.
        int saleOptOut = ccpaConsentHelper.toFlag(salePIString);
        int targetOptOut = ccpaConsentHelper.toFlag(targetedAdString);
        int knownChildSellApplicable = ccpaConsentHelper.toFlag(cpraConsentObject.optString("knownChildSell"));

        // All eight sensitive categories stay 0 unless "general" marks sensitive-data processing
        // as applicable.
        int race = 0, religion = 0, sexualOrientation = 0, immigration = 0,
                health = 0, genetic = 0, biometric = 0, geolocation = 0;

        if (generalObject.optBoolean("sensitiveDataProcessApplicable")) {
            race = ccpaConsentHelper.toFlag(cpraConsentObject.optString("race"));
            religion = ccpaConsentHelper.toFlag(cpraConsentObject.optString("religion"));
            sexualOrientation = ccpaConsentHelper.toFlag(cpraConsentObject.optString("sexualOrientation"));
            immigration = ccpaConsentHelper.toFlag(cpraConsentObject.optString("immigration"));
            health = ccpaConsentHelper.toFlag(cpraConsentObject.optString("health"));
            genetic = ccpaConsentHelper.toFlag(cpraConsentObject.optString("genetic"));
            biometric = ccpaConsentHelper.toFlag(cpraConsentObject.optString("biometric"));
            geolocation = ccpaConsentHelper.toFlag(cpraConsentObject.optString("geolocation"));
        }

        // The eight categories are encoded two at a time into keys sdp1 to sdp8.
        HashMap<String, String> sdp = new HashMap<>();
        SensitiveDataEncoder.encodePair(race, sdp, "sdp1", religion, "sdp2");
        SensitiveDataEncoder.encodePair(sexualOrientation, sdp, "sdp3", immigration, "sdp4");
        SensitiveDataEncoder.encodePair(health, sdp, "sdp5", genetic, "sdp6");
        SensitiveDataEncoder.encodePair(biometric, sdp, "sdp7", geolocation, "sdp8");

        // The key array fixes the bit order from sdp1 to sdp8, whatever order the HashMap holds
        // them in.
        StringBuilder sdpBits = CcpaConsentHelper.encodeBits(sdp,
                new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8"});

        // The notice is 1 as soon as any '1' appears in the sensitive bits, so all-zero bits give
        // a notice of 0.
        int sensitiveDataProcessingNotice = sdpBits.toString().contains("1") ? 1 : 0;
        String sensitiveDataOptOut = sdpBits.toString();

        // All three MSPA values stay 0 when MSPA is disabled or no option mode is set.
        int mspaCoveredTransaction = 0;
        int mspaOptOutOptionMode = 0;
        int mspaServiceProviderMode = 0;

        boolean isMSPAEnabled = generalObject.optBoolean("isMSPAEnabled");
        // The covered-transaction flag follows isMSPAEnabled directly, so it is set even when no
        // option mode is given.
        mspaCoveredTransaction = CcpaConsentHelper.toFlag(isMSPAEnabled);

        if (isMSPAEnabled) {
            String mspaOptionMode = generalObject.optString("mspaOptionMode");
            if (!StringUtils.isNullOrEmpty(mspaOptionMode)) {
                // The match is exact and case-sensitive: "Opt-Out" sets the opt-out mode, and any
                // other non-empty mode sets the service-provider mode instead, so the two flags
                // are always opposite.
                boolean isOptOut = "Opt-Out".equals(mspaOptionMode);
                mspaOptOutOptionMode = CcpaConsentHelper.toFlag(isOptOut);
                mspaServiceProviderMode = CcpaConsentHelper.toFlag(!isOptOut);
            }
        }

        // The HashMap keeps no order; the name array below sets the bit order.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("Version", GppIntEncoder.encodeInt(GPP_VERSION_VALUE, 6));
        fields.put("sharingNotice", GppIntEncoder.encodeInt(sharingNoticeFlag, 2));
        fields.put("saleOptOutNotice", GppIntEncoder.encodeInt(saleOptOutNotice, 2));
        fields.put("targetingAdNotice", GppIntEncoder.encodeInt(targetingAdNotice, 2));
        fields.put("sensitiveDataProcessingNotice", GppIntEncoder.encodeInt(sensitiveDataProcessingNotice, 2));
        fields.put("saleOptOut", GppIntEncoder.encodeInt(saleOptOut, 2));
        fields.put("targetOptOut", GppIntEncoder.encodeInt(targetOptOut, 2));
        fields.put("knownChildApplicable", GppIntEncoder.encodeInt(knownChildSellApplicable, 2));
        // This value is already a bit string and is stored as it is, not run through encodeInt.
        fields.put("sensitiveDataOptOut", sensitiveDataOptOut);
        fields.put("mspaCovered", GppIntEncoder.encodeInt(mspaCoveredTransaction, 2));
        fields.put("mspaOptOutMode", GppIntEncoder.encodeInt(mspaOptOutOptionMode, 2));
        fields.put("mspaServiceProvMode", GppIntEncoder.encodeInt(mspaServiceProviderMode, 2));

        // Fields are joined into one bit string in the listed order, with sensitiveDataOptOut
        // placed before knownChildApplicable, and the result is passed to GppStringEncoder for the
        // final section string.
        return GppStringEncoder.encode(GppBitStringEncoder.encodeToBitString(fields,
                new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice",
                        "sensitiveDataProcessingNotice", "saleOptOut", "targetOptOut",
                        "sensitiveDataOptOut", "knownChildApplicable",
                        "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"}));
    }
}

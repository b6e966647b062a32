/*
 * Builds the US National section of a GPP string from consent data saved in shared preferences and
 * stores the encoded result. computeUsNationalString first picks a preference store: the default
 * user file, a CMP profile store or a plain profile store, chosen by CmpConfig.useCmpDefaultUser
 * and the multi-profile flag. It then checks the GPP-enabled flag and the template type before
 * calling buildGppString. buildGppString picks the store again by the same rules, reads the saved
 * GPP server JSON, turns each consent category into a fixed-width field, joins the fields in a
 * fixed order and encodes the bit string. The two methods share only the Context held by the
 * instance.
 */
package com.lansano.otpublishers.headless.gpp.templates;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.BooleanParser;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper;
import com.lansano.otpublishers.headless.Internal.JsonUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.CmpProfilePreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.StringUtils;
import com.lansano.otpublishers.headless.cmp.CmpConfig;
import com.lansano.otpublishers.headless.gpp.CcpaConsentHelper;
import com.lansano.otpublishers.headless.gpp.GppBitStringEncoder;
import com.lansano.otpublishers.headless.gpp.GppDataStorage;
import com.lansano.otpublishers.headless.gpp.GppIntEncoder;
import com.lansano.otpublishers.headless.gpp.GppStringEncoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class GppUsNationalStringBuilder {

    /**
     * Context used for every preference read and for the final write; both public methods depend
     * on it.
     */
    public final Context context;

    public GppUsNationalStringBuilder(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Computes and stores the updated GPP String in shared preferences
     */
    public final void computeUsNationalString() {
        // Any exception thrown below, including a JSONException from buildGppString, is caught and
        // logged, so nothing is stored on failure.
        try {
            final Context context = this.context;

            // Preferences used to read the template type
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            // In this first test the && short-circuits when the flag is false, so the ternary is
            // only evaluated with the flag true and always reads the ".OT_CMP_DEFAULT_USER" common
            // preferences.
            boolean useCmpDefaultUser = CmpConfig.useCmpDefaultUser;
            SharedPreferences templateCmpPreferences;
            SharedPreferences templateProfilePreferences;
            boolean isTemplateProfileOn;
            if (useCmpDefaultUser && BooleanParser.parseBoolean((useCmpDefaultUser
                    ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)).getCommonPreferences()
                    .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                // Active profile id comes from the default user file and is "" when none was
                // saved; the CMP profile store is then built for that id.
                String profileGuid = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = " + profileGuid);
                templateCmpPreferences = new CmpProfilePreferences(context, sharedPreferences, profileGuid);
                templateProfilePreferences = null;
                isTemplateProfileOn = true;
            } else if (!BooleanParser.parseBoolean((CmpConfig.useCmpDefaultUser
                    ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)).getCommonPreferences()
                    .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                templateCmpPreferences = null;
                templateProfilePreferences = null;
                isTemplateProfileOn = false;
            } else {
                String profileGuid = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                templateProfilePreferences = new ProfilePreferences(context, sharedPreferences, profileGuid);
                templateCmpPreferences = null;
                isTemplateProfileOn = true;
            }

            // Preferences used to read whether GPP is enabled
            SharedPreferences gppPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
            boolean useCmpDefaultUserForGpp = CmpConfig.useCmpDefaultUser;
            SharedPreferences gppCmpPreferences;
            SharedPreferences gppProfilePreferences;
            boolean isGppProfileOn;
            if (useCmpDefaultUserForGpp && BooleanParser.parseBoolean((useCmpDefaultUserForGpp
                    ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)).getCommonPreferences()
                    .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                String profileGuid = gppPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = " + profileGuid);
                gppCmpPreferences = new CmpProfilePreferences(context, gppPreferences, profileGuid);
                gppProfilePreferences = null;
                isGppProfileOn = true;
            } else if (!BooleanParser.parseBoolean((CmpConfig.useCmpDefaultUser
                    ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)).getCommonPreferences()
                    .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                gppCmpPreferences = null;
                gppProfilePreferences = null;
                isGppProfileOn = false;
            } else {
                String profileGuid = gppPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                gppProfilePreferences = new ProfilePreferences(context, gppPreferences, profileGuid);
                gppCmpPreferences = null;
                isGppProfileOn = true;
            }

            new GppDataStorage(context);
            // gppPreferences stays the default user file unless a profile is active, in which case
            // the matching profile store replaces it.
            if (CmpConfig.useCmpDefaultUser && isGppProfileOn) {
                gppPreferences = gppCmpPreferences;
            } else if (isGppProfileOn) {
                gppPreferences = gppProfilePreferences;
            }

            // The stored flag defaults to false, so if GPP was never enabled nothing is computed
            // or stored.
            if (gppPreferences.getBoolean("OT_GPP_IS_ENABLED", false)) {
                // Same precedence as above: CMP profile store, then plain profile store, then the
                // default user file.
                SharedPreferences templatePreferences = CmpConfig.useCmpDefaultUser && isTemplateProfileOn
                        ? templateCmpPreferences
                        : isTemplateProfileOn ? templateProfilePreferences : sharedPreferences;
                String templateType = templatePreferences.getString("OT_TEMPLATE_TYPE", "");
                // A null or empty template type becomes "", which never matches the comparison
                // below.
                String gppTemplateType = !StringUtils.isNullOrEmpty(templateType) ? templateType : "";
                // If OT_USE_GPP_USNATIONAL is true the test always passes. Otherwise the template
                // type must equal "USNATIONAL" ignoring case, so "usNational" also matches.
                if ("USNATIONAL".equalsIgnoreCase(templatePreferences.getBoolean("OT_USE_GPP_USNATIONAL", false)
                        ? "USNATIONAL" : gppTemplateType)) {
                    final String gppString = buildGppString();
                    OTLogger.log("OneTrust", Log.INFO, "Gpp - US NATIONAL String : " + gppString);
                    // An empty result, for example when the server data has no categoryIds, is not
                    // written, so any previously stored value under IABGPP_7_String is left as it
                    // was.
                    if (!StringUtils.isNullOrEmpty(gppString)) {
                        new PreferenceStore(this.context).putString(
                                "IABGPP_7_String",
                                gppString
                        );
                    }
                }
            }
        } catch (Exception e) {
            OTLogger.log("OneTrust", Log.ERROR, "computeUSNationalString failed:" + e);
        }
    }

    /**
     * Returns the encoded US National section, or "" when there is no usable category data. A
     * JSONException from a non-object "categoryIds" or "general" value is passed to the caller.
     */
    public final String buildGppString() throws JSONException {
        final Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0);
        boolean useCmpDefaultUser = CmpConfig.useCmpDefaultUser;
        SharedPreferences cmpProfilePreferences = null;
        SharedPreferences profilePreferences = null;
        boolean isProfileOn;
        // Same profile resolution as computeUsNationalString, but the multi-profile flag is read
        // through PreferenceHelper with Boolean.FALSE passed as the default.
        if (useCmpDefaultUser && PreferenceHelper.getBoolean(Boolean.FALSE, (useCmpDefaultUser
                ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
                : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)).getCommonPreferences(),
                "OT_ENABLE_MULTI_PROFILE")) {
            String profileGuid = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = " + profileGuid);
            cmpProfilePreferences = new CmpProfilePreferences(context, sharedPreferences, profileGuid);
            isProfileOn = true;
        } else if (!PreferenceHelper.getBoolean(Boolean.FALSE, (CmpConfig.useCmpDefaultUser
                ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", 0)
                : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", 0)).getCommonPreferences(),
                "OT_ENABLE_MULTI_PROFILE")) {
            isProfileOn = false;
        } else {
            String profileGuid = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePreferences = new ProfilePreferences(context, sharedPreferences, profileGuid);
            isProfileOn = true;
        }

        new GppDataStorage(context);
        // Server data is read from the default user file unless a profile is active, in which case
        // the matching profile store is used.
        SharedPreferences dataStorage = sharedPreferences;
        if (CmpConfig.useCmpDefaultUser && isProfileOn) {
            dataStorage = cmpProfilePreferences;
        } else if (isProfileOn) {
            dataStorage = profilePreferences;
        }

        // Get server data
        final String gppServerData = dataStorage.getString("OT_GPP_SERVER_DATA", "");
        // An empty object stands in when nothing was saved or the saved text fails to parse. The
        // parse error is only logged, so the categoryIds check below then returns "".
        JSONObject gppData = new JSONObject();
        if (!StringUtils.isNullOrEmpty(gppServerData)) {
            try {
                gppData = new JSONObject(gppServerData);
            } catch (JSONException e) {
                ErrorLogHelper.logException("GPPStringHandlergetGppData failed :", e, Log.ERROR, "OneTrust");
            }
        }
        if (!gppData.has("categoryIds")) {
            return "";
        }
        // Maps each consent purpose name (sharePI, salePI, targetedAd, race, and so on) to a
        // category id that CcpaConsentHelper looks up.
        final JSONObject categoryIds = gppData.getJSONObject("categoryIds");
        // A missing or empty "general" object becomes an empty one, so every optBoolean below
        // reads false and those optional blocks are skipped.
        final JSONObject general = gppData.has("general")
        && !JsonUtils.isEmptyJson(gppData.getJSONObject("general"))
                ? gppData.getJSONObject("general")
                : new JSONObject();
        if (JsonUtils.isEmptyJson(categoryIds)) {
            return "";
        }
        // Each notice field below is 1 when isConsentGiven returns true for its category id and 0
        // otherwise; opt-out fields take getConsentValue's result directly.
        final CcpaConsentHelper ccpaHelper = new CcpaConsentHelper(this.context);
        // Notice and opt-out notice fields
        int sharingNotice = ccpaHelper.isConsentGiven(categoryIds.optString("sharePI")) ? 1 : 0;
        int saleOptOutNotice = ccpaHelper.isConsentGiven(categoryIds.optString("salePI")) ? 1 : 0;
        // The sharing opt-out notice is not read separately; it always mirrors sharingNotice.
        int sharingOptOutNotice = sharingNotice;

        int targetingAdNotice = ccpaHelper.isConsentGiven(categoryIds.optString("targetedAd")) ? 1 : 0;

        // Opt-out fields
        int saleOptOut = ccpaHelper.getConsentValue(categoryIds.optString("salePI"));
        int sharingOptOut = ccpaHelper.getConsentValue(categoryIds.optString("sharePI"));
        int targetingAdOptOut = ccpaHelper.getConsentValue(categoryIds.optString("targetedAd"));

        // Personal data consent
        int personalData = ccpaHelper.getConsentValue(categoryIds.optString("personalData"));
        // Known child sensitive data consents
        int knownChildSell = 0;
        // Both known-child values stay 0 unless general.knownChildApplicable is true; sell comes
        // from the above-age category and share from the below-age one.
        int knownChildShare = 0;
        HashMap<String, Integer> knownChildSensitiveData = new HashMap<>();
        if (general.optBoolean("knownChildApplicable")) {
            knownChildSell = ccpaHelper.getConsentValue(categoryIds.optString("personalDataConsentAboveAge"));
            knownChildShare = ccpaHelper.getConsentValue(categoryIds.optString("personalDataConsentBelowAge"));
        }
        knownChildSensitiveData.put("knownChildSell", knownChildSell);
        knownChildSensitiveData.put("knownChildShare", knownChildShare);

        String knownChildApplicable;
        StringBuilder knownChildApplicableBuilder = new StringBuilder();
        String[] knownChildKeyOrder = new String[]{
                "knownChildSell",
                "knownChildShare"
        };
        // Both keys are always put above, so the null check never skips one and the result is two
        // width-2 chunks, sell first then share.
        for (String key : knownChildKeyOrder) {
            Integer val = knownChildSensitiveData.get(key);
            if (val != null) knownChildApplicableBuilder.append(GppIntEncoder.encodeInt(val, 2));
        }
        knownChildApplicable = knownChildApplicableBuilder.toString();

        // Sensitive data processing fields
        int sensitiveRaces = 0, sensitiveReligion = 0, sensitiveHealth = 0, sensitiveOrientation = 0,
                sensitiveImmigration = 0, sensitiveGenetic = 0, sensitiveBiometric = 0,
                sensitiveGeolocation = 0, sensitivePI = 0, sensitiveSI = 0, sensitiveUnionMembership = 0, sensitiveCommunication = 0;
        // All twelve sensitive-category values stay 0 unless
        // general.sensitiveDataProcessApplicable is true.
        if (general.optBoolean("sensitiveDataProcessApplicable")) {
            sensitiveRaces = ccpaHelper.getConsentValue(categoryIds.optString("race"));
            sensitiveReligion = ccpaHelper.getConsentValue(categoryIds.optString("religion"));
            sensitiveHealth = ccpaHelper.getConsentValue(categoryIds.optString("health"));
            sensitiveOrientation = ccpaHelper.getConsentValue(categoryIds.optString("sexualOrientation"));
            sensitiveImmigration = ccpaHelper.getConsentValue(categoryIds.optString("immigration"));
            sensitiveGenetic = ccpaHelper.getConsentValue(categoryIds.optString("genetic"));
            sensitiveBiometric = ccpaHelper.getConsentValue(categoryIds.optString("biometric"));
            sensitiveGeolocation = ccpaHelper.getConsentValue(categoryIds.optString("geolocation"));
            sensitivePI = ccpaHelper.getConsentValue(categoryIds.optString("sensitivePI"));
            sensitiveSI = ccpaHelper.getConsentValue(categoryIds.optString("sensitiveSI"));
            sensitiveUnionMembership = ccpaHelper.getConsentValue(categoryIds.optString("unionMembership"));
            sensitiveCommunication = ccpaHelper.getConsentValue(categoryIds.optString("communication"));
        }
        // Build sensitive data section fields
        HashMap<String, Integer> sensitiveDataFields = new HashMap<>();
        // Each call pairs two category values with two keys, so that race goes under sdp1,
        // religion under sdp2, and so on up to communication under sdp12.
        GppTemplateHelper.putFieldPair(sensitiveRaces, sensitiveDataFields, "sdp1", sensitiveReligion, "sdp2");
        GppTemplateHelper.putFieldPair(sensitiveHealth, sensitiveDataFields, "sdp3", sensitiveOrientation, "sdp4");
        GppTemplateHelper.putFieldPair(sensitiveImmigration, sensitiveDataFields, "sdp5", sensitiveGenetic, "sdp6");
        GppTemplateHelper.putFieldPair(sensitiveBiometric, sensitiveDataFields, "sdp7", sensitiveGeolocation, "sdp8");
        GppTemplateHelper.putFieldPair(sensitivePI, sensitiveDataFields, "sdp9", sensitiveSI, "sdp10");
        GppTemplateHelper.putFieldPair(sensitiveUnionMembership, sensitiveDataFields, "sdp11", sensitiveCommunication, "sdp12");

        // Encode the sensitive data fields in order
        StringBuilder sensitiveDataOptOutBuilder = CcpaConsentHelper.encodeFields(sensitiveDataFields,
                new String[]{"sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7", "sdp8", "sdp9", "sdp10",
                        "sdp11", "sdp12"});

        // Tests the encoded text for any "1" character. If every one of the twelve encodings lacks
        // a 1, both sensitive-data notices below are 0; otherwise both are 1.
        boolean hasSensitiveDataConsent = sensitiveDataOptOutBuilder.toString().contains("1");

        int sensitiveDataProcessingNotice = hasSensitiveDataConsent ? 1 : 0;
        int sensitiveDataLimitNotice = hasSensitiveDataConsent ? 1 : 0;

        // MSPA fields
        boolean isMspaEnabled = general.optBoolean("isMSPAEnabled");
        // MSPA covered follows general.isMSPAEnabled; both mode fields stay 0 when MSPA is off or
        // no option mode is given.
        int mspaCovered = CcpaConsentHelper.toInt(isMspaEnabled);
        int mspaServiceProvMode = 0, mspaOptOutMode = 0;
        if (isMspaEnabled) {
            String optionMode = general.optString("mspaOptionMode");
            if (!StringUtils.isNullOrEmpty(optionMode)) {
                // The match is exact and case-sensitive: only "Opt-Out" sets the opt-out mode, and
                // any other non-empty value, such as "opt-out", sets service-provider mode
                // instead.
                boolean isOptOutMode = "Opt-Out".equals(optionMode);
                mspaOptOutMode = CcpaConsentHelper.toInt(isOptOutMode);
                mspaServiceProvMode = CcpaConsentHelper.toInt(!isOptOutMode);
            }
        }

        // Build the GPP dictionary and encode to bit string
        HashMap<String, String> gppSectionData = new HashMap<>();
        // Version is written as the value 1 in a 6-wide field; every other scalar field uses width
        // 2.
        gppSectionData.put("Version", GppIntEncoder.encodeInt(1, 6));
        gppSectionData.put("sharingNotice", GppIntEncoder.encodeInt(sharingNotice, 2));
        gppSectionData.put("saleOptOutNotice", GppIntEncoder.encodeInt(saleOptOutNotice, 2));
        gppSectionData.put("sharingOptOutNotice", GppIntEncoder.encodeInt(sharingOptOutNotice, 2));
        gppSectionData.put("targetingAdNotice", GppIntEncoder.encodeInt(targetingAdNotice, 2));
        gppSectionData.put("sensitiveDataProcessingNotice", GppIntEncoder.encodeInt(sensitiveDataProcessingNotice, 2));
        gppSectionData.put("sensitiveDataLimitNotice", GppIntEncoder.encodeInt(sensitiveDataLimitNotice, 2));
        gppSectionData.put("saleOptOut", GppIntEncoder.encodeInt(saleOptOut, 2));
        gppSectionData.put("sharingOptOut", GppIntEncoder.encodeInt(sharingOptOut, 2));
        gppSectionData.put("targetOptOut", GppIntEncoder.encodeInt(targetingAdOptOut, 2));
        gppSectionData.put("personalData", GppIntEncoder.encodeInt(personalData, 2));
        gppSectionData.put("knownChildApplicable", knownChildApplicable);
        gppSectionData.put("sensitiveDataOptOut", sensitiveDataOptOutBuilder.toString());
        gppSectionData.put("mspaCovered", GppIntEncoder.encodeInt(mspaCovered, 2));
        gppSectionData.put("mspaOptOutMode", GppIntEncoder.encodeInt(mspaOptOutMode, 2));
        gppSectionData.put("mspaServiceProvMode", GppIntEncoder.encodeInt(mspaServiceProvMode, 2));

        // This order is the layout of the encoded section and differs from the put order above:
        // sensitiveDataOptOut comes before knownChildApplicable, and personalData follows both.
        // Every key here has a matching put, so each field is present.
        String[] usNationalKeyOrder = new String[]{
                "Version",
                "sharingNotice",
                "saleOptOutNotice",
                "sharingOptOutNotice",
                "targetingAdNotice",
                "sensitiveDataProcessingNotice",
                "sensitiveDataLimitNotice",
                "saleOptOut",
                "sharingOptOut",
                "targetOptOut",
                "sensitiveDataOptOut",
                "knownChildApplicable",
                "personalData",
                "mspaCovered",
                "mspaOptOutMode",
                "mspaServiceProvMode"
        };
        // Encode section to bit string
        String bitString = GppBitStringEncoder.encodeToBitString(gppSectionData, usNationalKeyOrder);
        // Encode the bit string into the section string
        return GppStringEncoder.encode(bitString);
    }

}

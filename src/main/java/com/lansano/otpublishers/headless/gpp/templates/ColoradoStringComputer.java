/*
 * Builds the Colorado section string of a GPP consent string and stores it under
 * "IABGPP_10_String". computeColoradoString first picks a preference source and checks that GPP is
 * enabled and that the active template is COLORADO. It then calls buildCpaString, which reads the
 * server data JSON and turns its category and general settings into numeric fields. Those fields
 * are encoded with the given widths, joined in a fixed order and encoded into the final string. In
 * every preference lookup, the source is a routing wrapper when CMP and multi-profile are both on,
 * a profile wrapper when only multi-profile is on, and the shared default-user file otherwise.
 */
package com.lansano.otpublishers.headless.gpp.templates;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.RoutingSharedPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore;
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper;
import com.lansano.otpublishers.headless.Internal.BooleanParser;
import com.lansano.otpublishers.headless.Internal.StringUtils;
import com.lansano.otpublishers.headless.Internal.JsonUtils;
import com.lansano.otpublishers.headless.cmp.CmpConfig;
import com.lansano.otpublishers.headless.gpp.CcpaConsentHelper;
import com.lansano.otpublishers.headless.gpp.GppBitStringEncoder;
import com.lansano.otpublishers.headless.gpp.GppDataStorage;
import com.lansano.otpublishers.headless.gpp.GppIntEncoder;
import com.lansano.otpublishers.headless.gpp.GppStringEncoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the Context; each call re-reads preferences, so results follow whatever profile is
 * active at call time.
 */
public final class ColoradoStringComputer {

    public final Context context;

    public ColoradoStringComputer(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Writes nothing when GPP is off, when the template is not COLORADO, or when the built string
     * is empty, so any previously stored value stays in place.
     */
    public final void computeColoradoString() {
        try {
            // Obtain shared preferences and determine whether multi-profile is enabled
            SharedPreferences mainPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE);

            SharedPreferences routingSharedPrefs = null;
            SharedPreferences profilePrefs = null;
            boolean isMultiProfileEnabled = false;

            // Both branches test the same OT_ENABLE_MULTI_PROFILE flag, read from a default-user
            // file whose name depends on CmpConfig.isEnabled. If the flag is true, the CMP setting
            // only decides which wrapper is used: routing when CMP is on, profile otherwise. If it
            // is false, mainPrefs is read directly.
            if (CmpConfig.isEnabled
                    && BooleanParser.parse((CmpConfig.isEnabled ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE) : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                String activeProfileId = mainPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", 3, "activeprofileId = " + activeProfileId);

                routingSharedPrefs = new RoutingSharedPreferences(context, mainPrefs, activeProfileId);
                isMultiProfileEnabled = true;
            } else if (BooleanParser.parse((CmpConfig.isEnabled ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE) : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {

                String profileId = mainPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePrefs = new ProfilePreferences(context, mainPrefs, profileId);
                isMultiProfileEnabled = true;
            }

            // This opens the same preference file as mainPrefs, and the selection is repeated so
            // the GPP-enabled flag is read from the profile-appropriate source.
            SharedPreferences gppPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE);

            SharedPreferences targetGppPrefs = null;
            boolean isGppMultiProfileEnabled = false;

            if (CmpConfig.isEnabled
                    && BooleanParser.parse((CmpConfig.isEnabled ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE) : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {

                String activeProfileId = gppPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                OTLogger.log("OTCMP", 3, "activeprofileId = " + activeProfileId);

                targetGppPrefs = new RoutingSharedPreferences(context, gppPrefs, activeProfileId);
                isGppMultiProfileEnabled = true;
            } else if (BooleanParser.parse((CmpConfig.isEnabled ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE) : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).getPreferences().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {

                final String activeProfileId = gppPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                targetGppPrefs = new ProfilePreferences(context, gppPrefs, activeProfileId);
                isGppMultiProfileEnabled = true;
            }

            final GppDataStorage gppDataStorage = new GppDataStorage(context);

            // Both conditional branches resolve to targetGppPrefs whenever multi-profile is on;
            // the plain gppPrefs file is read only when it is off.
            boolean gppEnabled =
                    (CmpConfig.isEnabled && isGppMultiProfileEnabled)
                            ? targetGppPrefs.getBoolean("OT_GPP_IS_ENABLED", false)
                            : (isGppMultiProfileEnabled ? targetGppPrefs : gppPrefs).getBoolean("OT_GPP_IS_ENABLED", false);

            // A missing OT_GPP_IS_ENABLED key defaults to false, so nothing is computed until it
            // has been stored as true.
            if (!gppEnabled) {
                return;
            }

            // Get the template type from shared preferences
            final String storedTemplateType = ((CmpConfig.isEnabled && isMultiProfileEnabled) ? routingSharedPrefs : isMultiProfileEnabled ? profilePrefs : mainPrefs).getString("OT_TEMPLATE_TYPE", "");
            // A missing or empty OT_TEMPLATE_TYPE gives "", which can never match COLORADO.
            final String templateType = !StringUtils.isEmpty(storedTemplateType) ? storedTemplateType : "";

            final String coloradoTemplateName = "COLORADO"; // Setting Colorado as the rule type
            // When OT_USE_GPP_USNATIONAL is true, the active template becomes USNATIONAL, so the
            // Colorado section is skipped even if OT_TEMPLATE_TYPE is COLORADO.
            final boolean isUSNational = (CmpConfig.isEnabled && isMultiProfileEnabled ? routingSharedPrefs : isMultiProfileEnabled ? profilePrefs : mainPrefs).getBoolean("OT_USE_GPP_USNATIONAL", false);

            // Determine the active template and set the gppRulesApplicable flag accordingly
            final String activeTemplate = isUSNational ? "USNATIONAL" : templateType;

            // Check if the active template is COLORADO
            final boolean gppRulesApplicable = coloradoTemplateName.equalsIgnoreCase(activeTemplate);

            String internalString = "";

            if (gppRulesApplicable) {
                internalString = buildCpaString();
                OTLogger.log("OneTrust", 4, "Gpp - CPA (Colorado) String : " + internalString);


            }

            // An empty result, for example from server data without categoryIds, skips the write.
            if (!StringUtils.isEmpty(internalString)) {
                final PreferenceStore preferenceStore = new PreferenceStore(context);
                preferenceStore.putString("IABGPP_10_String", internalString);
            }


        } catch (Exception e) {
            // Any exception, including a JSONException thrown by buildCpaString, is logged here
            // and the method returns without storing anything.
            OTLogger.log("OneTrust", 6, "computeColoradoString failed:" + e);
        }
    }

    /**
     * Returns "" when there is no server data, when it fails to parse (the error is logged and an
     * empty object lacks categoryIds), or when categoryIds is missing or empty. It throws
     * JSONException if categoryIds is present but not an object.
     */
    public final String buildCpaString() throws JSONException {
        String encodedCpaString = "";
        // Encoded below as a 6-wide field and placed first in the output order.
        int version = 1;

        // Obtain shared preferences and determine whether multi-profile is enabled
        SharedPreferences mainPrefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE);

        SharedPreferences targetPrefs = null;
        SharedPreferences routingSharedPrefs = null;
        SharedPreferences profilePrefs = null;
        boolean isMultiProfileEnabled = false;

        if (CmpConfig.isEnabled && PreferenceHelper.getBoolean(Boolean.FALSE, CmpConfig.isEnabled ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).getPreferences() : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE")) {

            String activeProfileId = mainPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.log("OTCMP", 3, "activeprofileId = " + activeProfileId);

            routingSharedPrefs = new RoutingSharedPreferences(context, mainPrefs, activeProfileId);
            targetPrefs = routingSharedPrefs;
            isMultiProfileEnabled = true;
        } else if (PreferenceHelper.getBoolean(Boolean.FALSE, CmpConfig.isEnabled ? new DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).getPreferences() : new DefaultUserPreferences(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE")) {

            String profileId = mainPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
            profilePrefs = new ProfilePreferences(context, mainPrefs, profileId);
            targetPrefs = profilePrefs;
            isMultiProfileEnabled = true;
        }

        final GppDataStorage gppDataStorage = new GppDataStorage(context);
        // Both multi-profile branches give targetPrefs; only the single-profile case falls back to
        // mainPrefs.
        final SharedPreferences gppPrefs =
                CmpConfig.isEnabled && isMultiProfileEnabled ? targetPrefs : (isMultiProfileEnabled
                        ? targetPrefs
                        : mainPrefs);
        final String gppData = gppPrefs.getString("OT_GPP_SERVER_DATA", "");

        JSONObject jObjGpp = new JSONObject();
        if (!StringUtils.isEmpty(gppData)) {
            try {
                jObjGpp = new JSONObject(gppData);
            } catch (JSONException e) {
                ErrorLogHelper.log("GPPStringHandlergetGppData failed :", e, 6, "OneTrust");
            }
        }
        if (!jObjGpp.has("categoryIds")) {
            return encodedCpaString;
        }
        JSONObject jObjCategoryIds = jObjGpp.getJSONObject("categoryIds");
        JSONObject jObjGeneral = new JSONObject();
        // A missing or empty general object leaves an empty one in place, so every optBoolean on
        // it is false and all sensitive-data and MSPA fields stay 0.
        if (jObjGpp.has("general") && !JsonUtils.isEmpty(jObjGpp.getJSONObject("general"))) {
            jObjGeneral = jObjGpp.getJSONObject("general");
        }

        if (JsonUtils.isEmpty(jObjCategoryIds)) {
            return encodedCpaString;
        }

        CcpaConsentHelper helper = new CcpaConsentHelper(this.context);

        String salePI = jObjCategoryIds.optString("salePI");
        String shareForTargetedAds = jObjCategoryIds.optString("targetedAd");
        // Either category alone turns the sharing notice on. For example, salePI yes and
        // targetedAd no give sharingNotice 1, saleOptOutNotice 1 and targetingAdNotice 0.
        int sharingNotice = (helper.isYes(salePI) || helper.isYes(shareForTargetedAds)) ? 1 : 0;
        int saleOptOutNotice = helper.isYes(jObjCategoryIds.optString("salePI")) ? 1 : 0;
        int targetingAdNotice = helper.isYes(jObjCategoryIds.optString("targetedAd")) ? 1 : 0;
        // The opt-out values come from the same category strings as the notices, converted by
        // optionToInt rather than isYes.
        int saleOptOut = helper.optionToInt(salePI);
        int targetOptOut = helper.optionToInt(shareForTargetedAds);
        int knownChildSell = helper.optionToInt(jObjCategoryIds.optString("knownChildSell"));

        int race = 0;
        int religion = 0;
        int health = 0;
        int sexualOrientation = 0;
        int immigration = 0;
        int genetic = 0;
        int biometric = 0;
        // Unless sensitiveDataProcessApplicable is true, all seven sensitive-data values stay 0
        // whatever categoryIds holds.
        if (jObjGeneral.optBoolean("sensitiveDataProcessApplicable")) {
            race = helper.optionToInt(jObjCategoryIds.optString("race"));
            religion = helper.optionToInt(jObjCategoryIds.optString("religion"));
            health = helper.optionToInt(jObjCategoryIds.optString("health"));
            sexualOrientation = helper.optionToInt(jObjCategoryIds.optString("sexualOrientation"));
            immigration = helper.optionToInt(jObjCategoryIds.optString("immigration"));
            genetic = helper.optionToInt(jObjCategoryIds.optString("genetic"));
            biometric = helper.optionToInt(jObjCategoryIds.optString("biometric"));
        }

        // Keys sdp1 to sdp6 are filled two per call and sdp7 is put directly. The key array passed
        // to encodeToBitString fixes their output order as sdp1 through sdp7.
        HashMap<String, Integer> map = new HashMap<>();
        SensitiveDataEncoder.putPair(race, map,"sdp1",religion, "sdp2");
        SensitiveDataEncoder.putPair(health, map, "sdp3",  sexualOrientation, "sdp4");
        SensitiveDataEncoder.putPair(immigration, map, "sdp5", genetic,  "sdp6");
        map.put("sdp7", biometric);
        StringBuilder sensitiveDataOptOut  =
                CcpaConsentHelper.encodeToBitString(map,
                        new String[]{
                                "sdp1", "sdp2", "sdp3", "sdp4", "sdp5", "sdp6", "sdp7"
                        });

        final boolean mspaCoveredTransactions = jObjGeneral.optBoolean("isMSPAEnabled");

        int mspaCovered = CcpaConsentHelper.toBit(mspaCoveredTransactions);
        int mspaOptOutMode = 0;
        int mspaServiceProvMode = 0;

        // If MSPA is off, or on with an empty mode, both mode fields stay 0. Otherwise exactly one
        // of them is set: "Opt-Out" (exact, case-sensitive match) sets the opt-out mode, and any
        // other text sets the service-provider mode.
        if (mspaCoveredTransactions) {
            final String mspaOptionMode = jObjGeneral.optString("mspaOptionMode");

            if (!StringUtils.isEmpty(mspaOptionMode)) {
                final boolean optOut = "Opt-Out".equals(mspaOptionMode);

                mspaOptOutMode = CcpaConsentHelper.toBit(optOut);
                mspaServiceProvMode = CcpaConsentHelper.toBit(!optOut);
            }
        }
        // A HashMap has no iteration order, so the field order comes only from codeOrder below.
        HashMap<String, String> mapStrings = new HashMap<>();
        mapStrings.put("Version", GppIntEncoder.encode(version, 6));
        mapStrings.put("sharingNotice", GppIntEncoder.encode(sharingNotice, 2));
        mapStrings.put("saleOptOutNotice", GppIntEncoder.encode(saleOptOutNotice, 2));
        mapStrings.put("targetingAdNotice", GppIntEncoder.encode(targetingAdNotice, 2));
        mapStrings.put("saleOptOut", GppIntEncoder.encode(saleOptOut, 2));
        mapStrings.put("targetOptOut", GppIntEncoder.encode(targetOptOut, 2));
        mapStrings.put("knownChildApplicable", GppIntEncoder.encode(knownChildSell, 2));
        mapStrings.put("sensitiveDataOptOut", sensitiveDataOptOut.toString());
        mapStrings.put("mspaCovered", GppIntEncoder.encode(mspaCovered, 2));
        mapStrings.put("mspaOptOutMode", GppIntEncoder.encode(mspaOptOutMode, 2));
        mapStrings.put("mspaServiceProvMode", GppIntEncoder.encode(mspaServiceProvMode, 2));

        // sensitiveDataOptOut comes before knownChildApplicable here, unlike the order the entries
        // were added. Reordering this array changes the encoded output.
        final String[] codeOrder = new String[]{"Version", "sharingNotice", "saleOptOutNotice", "targetingAdNotice", "saleOptOut", "targetOptOut",
                "sensitiveDataOptOut", "knownChildApplicable",
                "mspaCovered", "mspaOptOutMode", "mspaServiceProvMode"
        };

        // The fields are joined in codeOrder, and the joined result is then passed to
        // GppStringEncoder to produce the returned section string.
        String str = GppBitStringEncoder.encodeToBitString(mapStrings, codeOrder);
        encodedCpaString = GppStringEncoder.encode(str);
        return encodedCpaString;
    }
}

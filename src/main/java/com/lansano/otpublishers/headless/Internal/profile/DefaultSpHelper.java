/*
 * Copies consent-related keys between the app's default SharedPreferences and a per-profile
 * SharedPreferences file, in either direction. backupData finds the profile file through
 * ProfileStorage, stages the selected key groups into it through copyPreferences and, if asked,
 * stages their removal from the default store. restoreData finds the same file and copies its keys
 * back into the default store, leaving the profile file unchanged. copyPreferences and
 * copyGppPreferences only stage puts and removes on editors they are given; nothing is written
 * until the caller calls apply(). The only state kept between calls is the context.
 */
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lansano.otpublishers.headless.Internal.Helper.GppLogHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.StringUtils;
import com.lansano.otpublishers.headless.gpp.GppDataStorage;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Helper class to backup Default shared preference data to the profile id.
 */
public final class DefaultSpHelper {

    /**
     * Log tag passed to OTLogger and GppLogHelper for every message from this class.
     */
    private static final String TAG = "DefaultSPHelper";

    /**
     * Used to open both the default and the per-profile preference stores, and to build a new
     * ProfileStorage and GppDataStorage on each call.
     */
    public final Context context;

    /**
     * Initializes the context.
     * @param context - App context.
     */
    public DefaultSpHelper(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Copies keys from the default store into the profile file for the given id; tOBackup selects
     * the IABTCF_ keys, uSPBackup the US privacy string, gppBackup every key known to
     * GppDataStorage, and gPPTCFEU2Backup only its IABGPP_TCFEU2_ keys, while clearDefault also
     * removes the copied keys from the default store.
     */
    @VisibleForTesting
    public void backupData(@Nullable final String currentActiveProfileId,
                    final boolean backupDefault, final boolean clearDefault,
                    final boolean tOBackup, final boolean uSPBackup, final boolean gppBackup,
                    final boolean gPPTCFEU2Backup) {

        // The null test comes first so a null id returns here without touching any store; an empty
        // id also returns after one debug log.
        if (currentActiveProfileId == null || StringUtils.isNullOrEmpty(currentActiveProfileId)) {
            OTLogger.log(TAG, Log.DEBUG, "backupData called with empty " +
                    "currentActiveProfileId, back up failed.");
            return;
        }
        // When backupDefault is false the method does nothing after the id check.
        if (backupDefault) {
            OTLogger.log(TAG, Log.DEBUG, "Taking backup of default shared preference data, profile id = " +
                    currentActiveProfileId);
            OTLogger.log(TAG, Log.DEBUG,
                    "Clearing default shared preference keys after the back up completes. " +
                            "Flag = " + clearDefault);

            // backup the data
            final SharedPreferences defaultSp =
                    PreferenceManager.getDefaultSharedPreferences(context);
            // Lowercasing with Locale.US keeps the lookup key independent of the device locale;
            // under a Turkish locale, for example, "ID" would otherwise become a dotless "ıd" and
            // miss the stored mapping.
            final String currentProfileIdLC = currentActiveProfileId.toLowerCase(Locale.US);

            String DEPRECATED_SHARED_PREFERENCE_NAME_PREFIX = "com.lansano.otpublishers.headless.preference.OTT_USER_";
            final ProfileStorage profileStorage = new ProfileStorage(context);
            // A null result means the id has no GUID mapped, so the default profile's GUID names
            // the file instead.
            final String profileGuid = profileStorage.getProfileGuid(currentProfileIdLC);
            // The file name is the fixed prefix followed by the GUID, so GUID "abc" gives a name
            // ending in "OTT_USER_abc"; restoreData builds the name the same way and so reads the
            // file written here.
            String profileGUID = new StringBuilder(DEPRECATED_SHARED_PREFERENCE_NAME_PREFIX).append(profileGuid == null ? profileStorage.getDefaultProfileGuid() : profileGuid).toString();
            // Keys are staged on this editor and written only by the apply() call below.
            SharedPreferences.Editor profileGUIDSpEditor =
                    context.getSharedPreferences(profileGUID,
                            Context.MODE_PRIVATE).edit();

            // clear the default shared preference data if clearDefault is set to true, once the back up is done.
            final SharedPreferences.Editor defaultSpEditor = clearDefault ? defaultSp.edit() : null;

            // Puts go to the profile editor; removals go to defaultSpEditor only when clearDefault
            // made it non-null.
            copyPreferences(defaultSp, profileGUIDSpEditor, defaultSpEditor,
                    tOBackup, uSPBackup, gppBackup,gPPTCFEU2Backup);

            // The profile file is applied before the default store's removals, so the copied
            // values reach the profile file's in-memory state before the keys leave the default
            // store.
            profileGUIDSpEditor.apply();

            // defaultSpEditor is null when clearDefault is false, and then the default store is
            // left as it was.
            if (defaultSpEditor != null) {
                defaultSpEditor.apply();
            }
        }
    }

    /**
     * Copies a key only when source contains it, so missing keys are never written with the
     * fallback -1 or "". Whenever a key is copied and clear is non-null, the same key is staged
     * for removal on clear. Each key is read as an int or a String according to its group, and
     * SharedPreferences throws ClassCastException if a stored value has the other type.
     */
    public void copyPreferences(@NonNull final SharedPreferences source,
                                 @NonNull final SharedPreferences.Editor dest,
                                 @Nullable final SharedPreferences.Editor clear,
                                 final boolean tOBackup,
                                 final boolean uSPBackup,
                                 final boolean gppBackup,
                                 final boolean gPPTCFEU2Backup) {
        // IABTCF_ group: integer keys first, then string keys, the numbered publisher-restriction
        // keys and two more integer keys.
        if (tOBackup) {
            if (source.contains("IABTCF_CmpSdkID")) {
                dest.putInt("IABTCF_CmpSdkID",
                        source.getInt("IABTCF_CmpSdkID", -1));
                if (clear != null) {
                    clear.remove("IABTCF_CmpSdkID");
                }
            }
            if (source.contains("IABTCF_CmpSdkVersion")) {
                dest.putInt("IABTCF_CmpSdkVersion",
                        source.getInt("IABTCF_CmpSdkVersion", -1));
                if (clear != null) {
                    clear.remove("IABTCF_CmpSdkVersion");
                }
            }
            if (source.contains("IABTCF_PolicyVersion")) {
                dest.putInt("IABTCF_PolicyVersion",
                        source.getInt("IABTCF_PolicyVersion", -1));
                if (clear != null) {
                    clear.remove("IABTCF_PolicyVersion");
                }
            }
            if (source.contains("IABTCF_gdprApplies")) {
                dest.putInt("IABTCF_gdprApplies",
                        source.getInt("IABTCF_gdprApplies", -1));
                if (clear != null) {
                    clear.remove("IABTCF_gdprApplies");
                }
            }
            if (source.contains("IABTCF_PurposeOneTreatment")) {
                dest.putInt("IABTCF_PurposeOneTreatment",
                        source.getInt("IABTCF_PurposeOneTreatment", -1));
                if (clear != null) {
                    clear.remove("IABTCF_PurposeOneTreatment");
                }
            }
            // From here the IABTCF_ values are read and written as strings, with "" as the unused
            // fallback.
            if (source.contains("IABTCF_PublisherCC")) {
                dest.putString("IABTCF_PublisherCC",
                        source.getString("IABTCF_PublisherCC", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PublisherCC");
                }
            }
            if (source.contains("IABTCF_PublisherCC")) {
                dest.putString("IABTCF_PublisherCC",
                        source.getString("IABTCF_PublisherCC", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PublisherCC");
                }
            }
            if (source.contains("IABTCF_TCString")) {
                dest.putString("IABTCF_TCString",
                        source.getString("IABTCF_TCString", ""));
                if (clear != null) {
                    clear.remove("IABTCF_TCString");
                }
            }
            if (source.contains("IABTCF_VendorConsents")) {
                dest.putString("IABTCF_VendorConsents",
                        source.getString("IABTCF_VendorConsents", ""));
                if (clear != null) {
                    clear.remove("IABTCF_VendorConsents");
                }
            }
            if (source.contains("IABTCF_VendorLegitimateInterests")) {
                dest.putString("IABTCF_VendorLegitimateInterests",
                        source.getString("IABTCF_VendorLegitimateInterests", ""));
                if (clear != null) {
                    clear.remove("IABTCF_VendorLegitimateInterests");
                }
            }
            if (source.contains("IABTCF_PurposeConsents")) {
                dest.putString("IABTCF_PurposeConsents",
                        source.getString("IABTCF_PurposeConsents", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PurposeConsents");
                }
            }
            if (source.contains("IABTCF_PurposeLegitimateInterests")) {
                dest.putString("IABTCF_PurposeLegitimateInterests",
                        source.getString("IABTCF_PurposeLegitimateInterests", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PurposeLegitimateInterests");
                }
            }
            if (source.contains("IABTCF_SpecialFeaturesOptIns")) {
                dest.putString("IABTCF_SpecialFeaturesOptIns",
                        source.getString("IABTCF_SpecialFeaturesOptIns", ""));
                if (clear != null) {
                    clear.remove("IABTCF_SpecialFeaturesOptIns");
                }
            }
            if (source.contains("IABTCF_PublisherConsent")) {
                dest.putString("IABTCF_PublisherConsent",
                        source.getString("IABTCF_PublisherConsent", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PublisherConsent");
                }
            }
            if (source.contains("IABTCF_PublisherLegitimateInterests")) {
                dest.putString("IABTCF_PublisherLegitimateInterests",
                        source.getString("IABTCF_PublisherLegitimateInterests", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PublisherLegitimateInterests");
                }
            }
            if (source.contains("IABTCF_PublisherCustomPurposesConsents")) {
                dest.putString("IABTCF_PublisherCustomPurposesConsents",
                        source.getString("IABTCF_PublisherCustomPurposesConsents", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PublisherCustomPurposesConsents");
                }
            }
            if (source.contains("IABTCF_PublisherCustomPurposesLegitimateInterests")) {
                dest.putString("IABTCF_PublisherCustomPurposesLegitimateInterests",
                        source.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", ""));
                if (clear != null) {
                    clear.remove("IABTCF_PublisherCustomPurposesLegitimateInterests");
                }
            }
            if (source.contains("IABTCF_AddtlConsent")) {
                dest.putString("IABTCF_AddtlConsent",
                        source.getString("IABTCF_AddtlConsent", ""));
                if (clear != null) {
                    clear.remove("IABTCF_AddtlConsent");
                }
            }
            // Covers IABTCF_PublisherRestrictions1 through IABTCF_PublisherRestrictions11; a key
            // with a suffix of 0 or 12 is not copied.
            for (int i = 1; i <= 11; i++) {
                final String key = "IABTCF_PublisherRestrictions" + i;
                if (source.contains(key)) {
                    dest.putString(key,
                            source.getString(key, ""));
                    if (clear != null) {
                        clear.remove(key);
                    }
                }
            }
            // These two keys are read and written as integers again.
            if (source.contains("IABTCF_UseNonStandardStacks")) {
                dest.putInt("IABTCF_UseNonStandardStacks",
                        source.getInt("IABTCF_UseNonStandardStacks", -1));
                if (clear != null) {
                    clear.remove("IABTCF_UseNonStandardStacks");
                }
            }
            if (source.contains("IABTCF_UseNonStandardTexts")) {
                dest.putInt("IABTCF_UseNonStandardTexts",
                        source.getInt("IABTCF_UseNonStandardTexts", -1));
                if (clear != null) {
                    clear.remove("IABTCF_UseNonStandardTexts");
                }
            }
        }

        // The US privacy string is copied only when its flag is set and the key exists; it is
        // never touched by the IABTCF_ group.
        if (uSPBackup && source.contains("IABUSPrivacy_String")) {
            dest.putString("IABUSPrivacy_String",
                    source.getString("IABUSPrivacy_String", ""));
            if (clear != null) {
                clear.remove("IABUSPrivacy_String");
            }
        }

        // gppBackup takes precedence: when both GPP flags are true, only copyGppPreferences runs,
        // and it already covers every key in GppDataStorage's map, including any IABGPP_TCFEU2_
        // ones.
        if (gppBackup) {
            copyGppPreferences(source, dest, clear);
        } else if (gPPTCFEU2Backup) {
            // keyTypes maps each GPP key name to a type code; a fresh GppDataStorage is built on
            // each call.
            Map<String, Integer> map = new GppDataStorage(context).keyTypes;
            // This branch stages no removals on clear, so the IABGPP_TCFEU2_ keys it copies stay
            // in the source store even when clear is non-null.
            if (!map.keySet().isEmpty()) {
                for (String key : map.keySet()) {
                    if (!StringUtils.isNullOrEmpty(key) &&
                            !StringUtils.isNullOrEmpty(key) && key.startsWith("IABGPP_TCFEU2_")) {
                        Integer type = map.get(key);
                        // Objects.equals lets a null type code fall through safely; keys whose
                        // code is neither 10 nor 30 are skipped.
                        if (Objects.equals(type, 10)) {
                            if (source.contains(key)) {
                                dest.putInt(key,
                                        source.getInt(key, -1));
                            }
                        } else if (Objects.equals(type, 30)) {
                            if (source.contains(key)) {
                                dest.putString(key,
                                        source.getString(key, ""));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Copies every non-empty key listed in GppDataStorage's keyTypes map from source to dest,
     * staging a removal on clear for each key copied when clear is non-null.
     */
    public void copyGppPreferences(@NonNull final SharedPreferences source,
                                    @NonNull final SharedPreferences.Editor dest,
                                    @Nullable final SharedPreferences.Editor clear) {
        Map<String, Integer> map = new GppDataStorage(context).keyTypes;
        if (!map.keySet().isEmpty()) {
            for (String key : map.keySet()) {
                // Empty or null key names are skipped, so they are never looked up in source.
                if (!StringUtils.isNullOrEmpty(key)) {
                    Integer type = map.get(key);
                    // type 10 is stored as int, type 30 as string
                    if (Objects.equals(type, 10)) {
                        // A key is copied only when source has it, so the type map can list keys
                        // that were never stored without -1 being written for them.
                        if (source.contains(key)) {
                            dest.putInt(key,
                                    source.getInt(key, -1));
                            if (clear != null) {
                                clear.remove(key);
                            }
                        }
                    } else if (Objects.equals(type, 30)) {
                        // String-typed keys use "" only as the getString fallback; since
                        // contains() is checked first, the stored value is what gets copied.
                        if (source.contains(key)) {
                            dest.putString(key,
                                    source.getString(key, ""));
                            if (clear != null) {
                                clear.remove(key);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to restore the data for which back up was taken.
     *
     * @param currentActiveProfileId current active profile id.
     * @param restoreDefault         set to true to restore default shared preferences data.
     * @param uSPBackup              set to true to restore the US privacy string.
     * @param gppBackup              set to true to restore the GPP data.
     */
    @VisibleForTesting
    public void restoreData(@NonNull final String currentActiveProfileId,
                     final boolean restoreDefault,
                     final boolean uSPBackup,
                     final boolean gppBackup) {

        // Unlike backupData there is no empty-id check; currentActiveProfileId must be non-null
        // because toLowerCase is called on it below. When restoreDefault is false nothing is
        // restored.
        if (restoreDefault) {
            GppLogHelper.log("Restore of default shared preference data, profile id = ",
                    Log.DEBUG, currentActiveProfileId, TAG);

            // restore the data
            final SharedPreferences defaultSp =
                    PreferenceManager.getDefaultSharedPreferences(context);
            final String currentProfileIdLC = currentActiveProfileId.toLowerCase(Locale.US);
            String DEPRECATED_SHARED_PREFERENCE_NAME_PREFIX = "com.lansano.otpublishers.headless.preference.OTT_USER_";
            final ProfileStorage profileStorage = new ProfileStorage(context);
            // The same lowercased lookup and default-GUID fallback as in backupData, so restore
            // reads the file that backup wrote for this id.
            final String profileGuid = profileStorage.getProfileGuid(currentProfileIdLC);
            String profileGUID = new StringBuilder(DEPRECATED_SHARED_PREFERENCE_NAME_PREFIX).append(profileGuid == null ? profileStorage.getDefaultProfileGuid() : profileGuid).toString();
            SharedPreferences profileGUIDSp = context.getSharedPreferences(profileGUID, Context.MODE_PRIVATE);

            // clear is passed as null, so restoring never removes anything from the profile file
            // and the backup stays available.
            final SharedPreferences.Editor defaultSpEditor = defaultSp.edit();
            // The IABTCF_ group is always restored, the US privacy string and GPP keys follow
            // their flags, and the IABGPP_TCFEU2_-only path is turned off.
            copyPreferences(profileGUIDSp, defaultSpEditor, null,
                    true, uSPBackup, gppBackup,false);

            if (gppBackup) {
                copyGppPreferences(profileGUIDSp, defaultSpEditor, null);
            }

            // One apply() writes every staged restore to the default store together.
            defaultSpEditor.apply();
        }
    }
}

package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/** Vendor settings of the CMP flow, kept in the CMP default-user preferences. */
class VendorPreferences(context: Context) {

    private val preferences: SharedPreferences =
        DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()

    val generalVendorSettings = GeneralVendorSettings(preferences)

    /** Whether texts show the vendor count in place of "[VENDOR_NUMBER]" (IAB vendors downloaded). */
    fun isVendorCountShown(): Boolean = !preferences.getString("OT_CMP_ACTIVE_VL", null).isNullOrEmpty()

    /** Number of vendors in the active IAB vendor list, "" when none is stored. */
    fun getActiveVendorCount(): String {
        val vendors = preferences.getString("OT_CMP_ACTIVE_VL", null) ?: return ""
        return try {
            JSONObject(vendors).length().toString()
        } catch (e: Exception) {
            ""
        }
    }

    /** Stores the limit-ad-tracking state; true when it differs from the stored one (or none was stored). */
    fun updateLimitAdTracking(isLimited: Boolean): Boolean {
        val changed = !preferences.contains(KEY_LIMIT_AD_TRACKING) ||
            preferences.getBoolean(KEY_LIMIT_AD_TRACKING, false) != isLimited
        preferences.edit().putBoolean(KEY_LIMIT_AD_TRACKING, isLimited).apply()
        return changed
    }

    class GeneralVendorSettings(private val preferences: SharedPreferences) {

        fun setEnabled(enabled: Boolean) {
            preferences.edit().putBoolean("OT_GENERAL_VENDORS_ENABLED", enabled).apply()
        }

        fun setShowToggles(show: Boolean) {
            preferences.edit().putBoolean("OT_GENERAL_VENDORS_SHOW_TOGGLES", show).apply()
        }
    }

    private companion object {
        const val KEY_LIMIT_AD_TRACKING = "OT_CMP_LIMIT_AD_TRACKING"
    }
}

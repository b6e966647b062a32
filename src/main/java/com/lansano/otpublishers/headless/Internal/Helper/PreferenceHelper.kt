package com.lansano.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.BooleanParser

/**
 * Reads a flag the SDK stores as the string "true"/"false" (a boolean stored as such is read too);
 * [defValue] when the key is absent or the preferences are null.
 */
object PreferenceHelper {

    @JvmStatic
    fun getBoolean(defValue: Boolean, preferences: SharedPreferences?, key: String): Boolean {
        if (preferences == null || !preferences.contains(key)) return defValue
        return try {
            BooleanParser.parseBoolean(preferences.getString(key, defValue.toString()))
        } catch (e: ClassCastException) {
            preferences.getBoolean(key, defValue)
        }
    }

    @JvmStatic
    fun getBooleanPreference(defValue: Boolean, preferences: SharedPreferences?, key: String): Boolean =
        getBoolean(defValue, preferences, key)

    @JvmStatic
    fun readBoolean(defValue: Boolean, preferences: SharedPreferences?, key: String): Boolean =
        getBoolean(defValue, preferences, key)
}

/*
 * Copies the app configuration's identifierType into OTT_IDENTIFIER_TYPE of the OTT_DEFAULT_USER
 * preferences and ignores every other field.
 */
package com.lansano.otpublishers.headless.Internal.profile

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import org.json.JSONObject

/** Keeps the profile settings of the app configuration (the identifier type). */
class ProfileDataSaver(context: Context) {

    private val preferences = DefaultUserPreferences(context, "OTT_DEFAULT_USER").getSharedPreferences()

    fun save(appConfig: JSONObject) {
        val editor = preferences.edit()
        // optString returns an empty string for an absent key, so a missing or empty type leaves
        // any stored value untouched.
        appConfig.optString("identifierType").takeIf { it.isNotEmpty() }?.let {
            editor.putString("OTT_IDENTIFIER_TYPE", it)
        }
        editor.apply()
    }
}

package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/** Obfuscated name of [DefaultUserPreferences] used by the vendor-detail fragment; b() gives the preferences. */
class e_2(context: Context, name: String, mode: Int) {

    private val preferences = DefaultUserPreferences(context, name, mode)

    fun b(): SharedPreferences = preferences.getPreferences()
}

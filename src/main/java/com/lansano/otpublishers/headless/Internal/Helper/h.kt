package com.lansano.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences

/** Obfuscated name of [PreferenceHelper] used by the vendor-detail fragment. */
object h {
    @JvmStatic
    fun a(defValue: Boolean, preferences: SharedPreferences?, key: String): Boolean =
        PreferenceHelper.getBoolean(defValue, preferences, key)
}

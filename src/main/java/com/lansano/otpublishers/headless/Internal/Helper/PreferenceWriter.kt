package com.lansano.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences

object PreferenceWriter {

    /** Stores [value] under [key]; a null value removes the key. */
    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}

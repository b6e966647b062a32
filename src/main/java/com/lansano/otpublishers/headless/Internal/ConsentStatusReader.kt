package com.lansano.otpublishers.headless.Internal

import android.content.SharedPreferences

object ConsentStatusReader {

    /** [key] from [preferences], else from [fallback], else [defValue]. */
    @JvmStatic
    fun readString(
        preferences: SharedPreferences?,
        key: String,
        defValue: String?,
        fallback: SharedPreferences?
    ): String? = when {
        // A null file falls through to the next one. The key's presence, not its value, picks the
        // file, so a key stored in both files is read from preferences.
        preferences?.contains(key) == true -> preferences.getString(key, defValue)
        fallback?.contains(key) == true -> fallback.getString(key, defValue)
        else -> defValue
    }
}

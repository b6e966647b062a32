package com.lansano.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences
import org.json.JSONObject

object JsonPreferenceSaver {

    /** Stores [json] as a string under [key] and applies the edit. */
    @JvmStatic
    fun save(json: JSONObject, editor: SharedPreferences.Editor, key: String) {
        editor.putString(key, json.toString()).apply()
    }
}

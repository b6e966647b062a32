/*
 * Each geolocation is stored as a JSON object with country and state in the CMP default-user
 * preferences, under a key per kind, and read back as an OTGeolocationModel.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.DefaultUserPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel
import org.json.JSONObject

/**
 * Keeps geolocations (country and state) by kind: 2 the location of the last downloaded data,
 * 3 the location for which consent was given.
 */
class GeolocationStore(context: Context) {

    private val preferences = DefaultUserPreferences(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()

    fun getGeolocation(type: Int): OTGeolocationModel? {
        // The key is KEY_PREFIX plus the type, so type 3 reads OT_CMP_GEOLOCATION_3. Nothing
        // stored returns null, and unparsable JSON also returns null.
        val saved = preferences.getString(KEY_PREFIX + type, null) ?: return null
        return try {
            val json = JSONObject(saved)
            // A missing field is read as an empty string.
            OTGeolocationModel(json.optString("country"), json.optString("state"))
        } catch (e: Exception) {
            null
        }
    }

    fun saveGeolocation(country: String?, type: Int, state: String?): OTGeolocationModel? {
        // A null or empty country stores nothing and returns null; a null state is stored as "".
        if (country.isNullOrEmpty()) return null
        val json = JSONObject().put("country", country).put("state", state.orEmpty())
        preferences.edit().putString(KEY_PREFIX + type, json.toString()).apply()
        // The model is built from the arguments, not read back from the asynchronous apply.
        return OTGeolocationModel(country, state.orEmpty())
    }

    private companion object {
        const val KEY_PREFIX = "OT_CMP_GEOLOCATION_"
    }
}

/*
 * Stores strings and booleans in a private SharedPreferences file named by sharedPreferences,
 * which defaults to a fixed SDK name; each call fetches the file anew, so renaming it redirects
 * later calls.
 */
package co.evrato.sdk.common.utils

import android.content.Context

internal class SharedPrefsImpl(override val context: Context, override var sharedPreferences: String = defaultSharedPreferences) : SharedPrefs {

    override fun read(key: String): String? {
        // Returns null when the key is absent.
        return context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).getString(key, null)
    }

    override fun readBoolean(key: String): Boolean {
        // Absent keys read as false.
        return context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    override fun remove(key: String) {
        // apply() updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    override fun write(key: String, value: String) {
        context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    override fun writeBoolean(key: String, value: Boolean) {
        context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val defaultSharedPreferences = "shpref_default_evrato_sdk"
    }

}

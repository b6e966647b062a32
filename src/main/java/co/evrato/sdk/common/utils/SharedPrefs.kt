/*
 * Declares key-value storage of strings and booleans in a named Android preferences file.
 */
package co.evrato.sdk.common.utils

import android.content.Context

interface SharedPrefs {

    val context: Context

    var sharedPreferences: String

    fun read(key: String): String?

    fun readBoolean(key: String): Boolean

    fun remove(key: String)

    fun write(key: String, value: String)

    fun writeBoolean(key: String, value: Boolean)

}

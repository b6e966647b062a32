/*
 * Opens a preferences file whose name is two joined parts. The prefix builder passed in is
 * modified and keeps the suffix appended after the call.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesFactory {

    /** The preferences file named [prefix] followed by [suffix]. */
    @JvmStatic
    fun getSharedPreferences(prefix: StringBuilder, suffix: String, context: Context, mode: Int): SharedPreferences =
        context.getSharedPreferences(prefix.append(suffix).toString(), mode)
}

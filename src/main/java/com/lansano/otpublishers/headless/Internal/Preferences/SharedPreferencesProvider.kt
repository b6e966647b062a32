/*
 * Wraps a DefaultUserPreferences opened with the given mode; getPreferences returns the file that
 * object opened at construction.
 */
package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/** Gives the default-user preferences named [name] (see [DefaultUserPreferences]). */
class SharedPreferencesProvider(context: Context, name: String, mode: Int) {

    private val preferences = DefaultUserPreferences(context, name, mode)

    fun getPreferences(): SharedPreferences = preferences.getPreferences()
}

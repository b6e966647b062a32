/*
 * Stores a language code for each project in a dedicated shared-preferences file, under the key
 * prefix followed by the project id. Only Locale.language is saved, so the country and variant are
 * lost. Reading falls back to the device default when nothing is stored.
 */
package co.evrato.sdk.interactkit.util

import android.content.Context

import co.evrato.sdk.common.utils.SharedPrefsImpl

import java.util.Locale

object LocalisationSharedPrefs {
    private const val localisationShPrefs = "shpref_localisation_evrato_sdk"
    private const val localeKey = "language_"

    fun saveLocale(context: Context, locale: Locale, projectId: String) {
        SharedPrefsImpl(context, localisationShPrefs).write(
            "${localeKey}$projectId",
            locale.language
        )
    }

    /**
     * Will fetch [Locale] from [context] by [projectId]
     * @return default [Locale] if there is no saved
     */
    fun getSavedLocale(context: Context, projectId: String): Locale {
        val localeStr = SharedPrefsImpl(context, localisationShPrefs).read("${localeKey}$projectId")
        // Both a missing key and an empty string fall back to Locale.getDefault().
        val locale = if (localeStr.isNullOrEmpty()) {
            Locale.getDefault()
        } else {
            Locale(localeStr)
        }
        return locale
    }

    fun clearSavedLocale(context: Context, projectId: String) {
        SharedPrefsImpl(context, localisationShPrefs).remove("${localeKey}$projectId")
    }
}

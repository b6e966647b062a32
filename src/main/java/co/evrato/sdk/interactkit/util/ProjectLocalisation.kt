/*
 * Returns the given locale if any listed locale shares its language, otherwise Locale("all").
 */
package co.evrato.sdk.interactkit.util

import java.util.Locale

object ProjectLocalisation {

    fun List<Locale>.selectPreferredForLocale(locale: Locale): Locale {
        forEach { loc ->
            if (loc.language == locale.language) return locale
        }
        return Locale("all")
    }
}

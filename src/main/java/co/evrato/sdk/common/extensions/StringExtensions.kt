/*
 * Adds a missing URL scheme to strings and turns underscore locale strings into Locale objects.
 */
package co.evrato.sdk.common.extensions

import java.net.URL
import java.util.Locale

internal object StringExtensions {

    fun String.fixedUrl(): String {
        return when {
            startsWith("https:") || startsWith("http:") -> this
            startsWith("//") -> "https:$this"
            else -> "https://$this"
        }
    }

    fun String.toURL(): URL {
        return URL(fixedUrl())
    }

    fun String.toLocale(): Locale {
        // "en_US" becomes the tag "en-US".
        return Locale.forLanguageTag(replace('_', '-').replace("--", "-"))
    }
}

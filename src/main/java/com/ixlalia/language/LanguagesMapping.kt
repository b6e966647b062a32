/*
 * A closed set of supported languages, each pairing a locale code with the string resource that
 * labels it in the language selection.
 */
package com.ixlalia.language

import androidx.annotation.StringRes
import com.ixlalia.ui.R

sealed class LanguagesMapping {

    object EnglishMapping : LanguagesMapping() {
        override val locale = "en_US"
        override val textStringId = R.string.more_language_englishLabel
    }

    object GermanMapping : LanguagesMapping() {
        override val locale = "de_DE"
        override val textStringId = R.string.more_language_germanLabel
    }

    object SpanishMapping : LanguagesMapping() {
        override val locale = "es_ES"
        override val textStringId = R.string.more_language_spanishLabel
    }

    /**
     * Codes are language then region, joined by an underscore, as in "de_DE".
     */
    abstract val locale: String
    /**
     * The annotation lets lint flag any non-string resource ID.
     */
    @get:StringRes
    abstract val textStringId: Int
}

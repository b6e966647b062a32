package com.ixlalia.util

import java.text.DateFormat
import java.util.Date
import java.util.Locale

fun Locale.formatDateShort(date: Date?): String? {
    // A null date gives null rather than an empty string.
    return date?.let {
        DateFormat.getDateInstance(DateFormat.SHORT, this).format(it)
    }
}

fun Locale.supportedLanguage(): String = when (language) {
    "en",
    "de",
    "es" -> language.lowercase(this)
    // the value other than above supported will return english
    else -> "en"
}

/*
 * Extension helpers for strings: appending URL query parameters, turning hex HTML entities into
 * Unicode characters, formatting integers with the default locale, splitting full names, and
 * testing for the two Bundesliga competition ids.
 */
package com.ixlalia.util

import com.ixlalia.DFLApplication
import java.util.Locale
import java.util.regex.Pattern

/**
 * Uses & when a ? appears anywhere in the string, otherwise starts the query with ?; for example
 * "a?x=1" with "y=2" gives "a?x=1&y=2".
 */
fun String.appendQuery(query: String): String {
    return if (this.contains("?")) {
        "$this&$query"
    } else {
        "$this?$query"
    }
}

fun String.enableEmojiSupport(): String {
    var result = this

    val pattern = Pattern.compile("&#x\\w{2,6};")
    val matcher = pattern.matcher(this)

    while (matcher.find()) {
        val fullHexCode = matcher.group()
        val hexCode = fullHexCode.substringAfter("&#x").substringBefore(";")
        // \w also admits non-hex letters, and toChars rejects invalid code points, so this can
        // throw. On success every copy of the entity is replaced, so "&#x1F600;" becomes U+1F600.
        // On failure every copy is removed instead.
        try {
            val codePoint =
                Character.toChars(Integer.parseInt(hexCode, 16))
            val str = String(codePoint)
            result = result.replace(matcher.group(), str)
        } catch (e: Exception) {
            DFLApplication.getInstance().getTrackingManager()
                ?.logNonFatalError(
                    EmojiDecodingException("Error while decoding emoji hex code:" + hexCode + ". Error message: " + e.message),
            )

            result = result.replace(matcher.group(), "")
        }
    }
    return result
}

fun String.Companion.formatInt(number: Int): String = String.format(Locale.getDefault(), "%d", number)

fun String.getNameSegments(): Pair<String, String> {
    // Splits at the first whitespace only, so "a b c" gives ("a", "b c"), while a single word "a"
    // gives ("", "a").
    val parts = this.split("\\s".toRegex(), 2) // split by whitespace, max 2 parts

    val first = parts[0]
    val last = parts.getOrNull(1)

    return if (last != null) {
        Pair(first, last)
    } else {
        Pair("", first) // Only one word -> put into lastName
    }
}

fun String.getFirstName(): String {
    return getNameSegments().first
}

fun String.getLastName(): String {
    return getNameSegments().second
}

fun String.isFirstOrSecondBundesliga() =
    this == DFLApplication.Companion.Competitions.BUNDESLIGA.dflCompetitionId ||
        this == DFLApplication.Companion.Competitions.BUNDESLIGA2.dflCompetitionId

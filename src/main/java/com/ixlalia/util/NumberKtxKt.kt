/*
 * Formats and converts numbers: locale-aware formatting through NumberFormat for the default
 * locale, a speed unit switch chosen by country, and rounding to a step.
 */
package com.ixlalia.util

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Uses the default locale, so 3.5f with a minimum of 2 gives "3.50" in English but "3,50" in
 * German.
 */
fun Float.toDecimalString(
    minDecimalPlaces: Int,
    maxDecimalPlaces: Int = 2
): String {
    val numberFormat = NumberFormat.getInstance()
    numberFormat.minimumFractionDigits = minDecimalPlaces
    numberFormat.maximumFractionDigits = maxDecimalPlaces
    return numberFormat.format(this)
}

fun Number.localize(): String {
    return NumberFormat.getInstance().format(this)
}

fun Float.toSignedString(minDecimalPlaces: Int, maxDecimalPlaces: Int = 2): String {
    val string = this.toDecimalString(minDecimalPlaces, maxDecimalPlaces)
    return if (this > 0) "+$string" else string
}

const val KMH_TO_MPH_CONVERSION_FACTOR = 0.621371F

fun Float.convertSpeedMeasureUnit(locale: Locale): Float {
    return if (locale.country == Locale.US.country || locale.country == Locale.UK.country) {
        this * KMH_TO_MPH_CONVERSION_FACTOR
    } else {
        this
    }
}

/**
 * Rounds to the nearest multiple. For example, 7.3f with unit 0.5f gives 14.6, which rounds to 15,
 * times 0.5 = 7.5.
 */
fun Float.roundToMultipleOf(unit: Float): Float =
    unit * (this / unit).roundToInt()

/**
 * With Locale.ROOT the decimal separator is a dot, so 3.14159f with decimal 2 gives "3.14".
 */
fun Float.toString(locale: Locale = Locale.ROOT, decimal: Int): String =
    "%.${decimal}f".format(locale, this)

/*
 * Converts a Calendar's time to whole seconds since the epoch.
 */
package com.lorrovia.sdk.ubform.utils.ext

import java.util.Calendar

const val SECONDS_TO_MILLIS = 1000

fun Calendar.getTimeInSeconds(): Long {
    // Integer division truncates, so 1999 ms gives 1 s.
    return timeInMillis.div(SECONDS_TO_MILLIS)
}

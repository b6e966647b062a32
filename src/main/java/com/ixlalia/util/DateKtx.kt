package com.ixlalia.util

import com.ixlalia.DFLApplication
import java.text.DateFormat
import java.util.Date

/** The date in the app's locale and time zone, long style (e.g. "December 7, 2025"). */
fun toLongDate(date: Date): String =
    DateFormat.getDateInstance(DateFormat.LONG, DFLApplication.locale).apply {
        timeZone = DFLApplication.timeZone
    }.format(date)

/** The date and time in the app's locale and time zone, long date and short time (e.g. "December 7, 2025, 5:30 PM"). */
fun toLongDateTime(date: Date): String =
    DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, DFLApplication.locale).apply {
        timeZone = DFLApplication.timeZone
    }.format(date)

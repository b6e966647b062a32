/*
 * Formats epoch milliseconds in the device's default locale but in a time zone the caller chooses.
 */
package com.lansano.otpublishers.headless.Internal

import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    /** [millis] as a medium date, with the time when [withTime], in [timeZone]. */
    @JvmStatic
    fun formatDate(millis: Long, withTime: Boolean, timeZone: TimeZone): String {
        val format = if (withTime) {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault())
        } else {
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        }
        // Must be set before format; otherwise the format uses the default time zone. For example,
        // with UTC and no time, 0 formats as "Jan 1, 1970" in US English.
        format.timeZone = timeZone
        return format.format(Date(millis))
    }
}

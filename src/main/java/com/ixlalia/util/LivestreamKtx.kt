package com.ixlalia.util

import java.util.Date
import java.util.concurrent.TimeUnit

/** How long before the planned kick-off the live stream of a match can be opened. */
private val LIVESTREAM_LEAD_TIME_MILLIS = TimeUnit.MINUTES.toMillis(30)

/**
 * Whether the live stream of a match that kicks off at [plannedKickOff] can be watched now.
 */
fun isLivestreamAvailable(plannedKickOff: Date, now: Date = Date()): Boolean =
    now.time >= plannedKickOff.time - LIVESTREAM_LEAD_TIME_MILLIS

/*
 * Categories of kickoff information, ranging from date ranges to postponed or unknown kickoffs.
 */
package com.ixlalia.match

enum class KickOffType {
    DATE_RANGE,
    SPECIFIED_DATE,
    COUNTDOWN,
    KICKOFF_PENDING,
    POSTPONED,
    UNKNOWN
}

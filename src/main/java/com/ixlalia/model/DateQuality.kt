package com.ixlalia.model

import androidx.annotation.StringRes
import com.ixlalia.ui.R

enum class DateQuality(
    @StringRes val dateQualityLabel: Int
) {
    POSTPONED(R.string.match_matchStateIndicator_postponed),
    /**
     * A label of 0 means no string resource; exactly these entries return true from canBeIgnored.
     */
    RESCHEDULED(0),
    AWARDED_TO(R.string.match_matchStateIndicator_awardedTo),
    ABANDONED(R.string.match_matchStateIndicator_abandoned),
    REPLAY(0),
    PLAYED(0),
    DECLARED_VOID(R.string.match_matchStateIndicator_declaredVoid),
    SEASON_CANCELED(R.string.match_matchStateIndicator_canceled),

    /**
     * UI intended dateQualityVal. This val would be used where the given value of DateQuality is invalid
     */
    UNKNOWN(0);

    companion object {
        /**
         * This function returns value of DateQuality against [value].
         * If [value] matches with any of the defined enum dateQualityVal then resulting enum dateQualityVal would be these,
         * a null [value] returns null, else it will return UNKNOWN
         */
        fun getValue(value: String?): DateQuality? {
            return try {
                // valueOf needs the exact, case-sensitive constant name, so "postponed" gives
                // UNKNOWN.
                value?.let { valueOf(it) }
            } catch (e: IllegalArgumentException) {
                // Unmatched names fall back to UNKNOWN instead of throwing; only null input
                // returns null.
                UNKNOWN
            }
        }
    }

    /**
     * Returns true or false by checking if this [DateQuality] can be ignored from being displayed on UI or not.
     */
    fun canBeIgnored(): Boolean {
        return when (this) {
            POSTPONED,
            AWARDED_TO,
            ABANDONED,
            DECLARED_VOID,
            SEASON_CANCELED -> {
                false
            }
            else -> {
                true
            }
        }
    }
}

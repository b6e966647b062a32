/*
 * Holds one match as a data record and turns its state, planned kick-off, matchday range and score
 * into display strings. The date and time methods take a locale and time zone on each call.
 * kickOffDate picks a pattern by DateStyle, sets the zone, and then lets the match state choose
 * between the planned kick-off, the matchday range or an empty string. Missing live scores show as
 * "0". Only state is a var, so reassigning it changes what these methods return.
 */
package com.ixlalia.model.match

import com.ixlalia.DFLApplication
import com.ixlalia.model.BaseModel
import com.ixlalia.model.DateQuality
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Match(
    val dflCompetitionId: String,
    val dflSeasonId: String,
    val dflMatchdayId: String,
    val dflMatchId: String,
    val matchdayRange: MatchdayRange?,
    val highlight: Highlight?,
    var state: MatchState,
    val id: String,
    val matchday: Int,
    val matchdayId: String,
    val teams: Teams,
    val stadiumIconUrlBlack: String,
    val stadiumIconUrlWhite: String,
    val stadiumName: String?,
    val plannedKickOff: Date?,
    val referee: Referee?,
    val kickOff: Date?,
    val score: MatchScore?,
    val seasonOrder: Int?,
    val minute: Minute?,
    val ticketSaleUrl: String,
    val matchdayLabel: String,
    val liveBlogUrl: String?,
    val events: List<MatchEvent>,
    val dateQuality: DateQuality?
) : BaseModel() {

    /**
     * True only when a highlight has a video with a non-empty videoId; a null anywhere in the
     * chain gives false, because isNullOrEmpty treats null as empty.
     */
    fun hasHighlight(): Boolean = !highlight?.video?.videoId.isNullOrEmpty()

    /**
     * Every state other than BEFORE and GOING_LIVE counts as started, including HALFTIME and
     * FINAL.
     */
    fun hasStarted(): Boolean = state != MatchState.BEFORE && state != MatchState.GOING_LIVE

    fun kickOffDate(locale: Locale, timeZone: TimeZone, style: DateStyle): String? {
        val dateFormatNoTimeNoYear = when (style) {
            DateStyle.FULL -> dateFormatNoTimeNoYearFull(locale)
            DateStyle.MEDIUM -> dateFormatNoTimeNoYearMedium(locale)
            DateStyle.SHORT -> dateFormatNoTimeNoYearShort(locale)
        }
        // The zone must be set before formatting; otherwise the formatter uses the JVM's default
        // time zone.
        dateFormatNoTimeNoYear.timeZone = timeZone

        return determineUserFacingDateString(dateFormatNoTimeNoYear)
    }

    fun kickOffTime(locale: Locale, timeZone: TimeZone): String? {
        val dateFormatTimeShort = DateFormat.getTimeInstance(DateFormat.SHORT, locale).apply {
            this.timeZone = timeZone
        }

        // Every MatchState value is listed and there is no else branch, so a new state needs a
        // branch here and in determineUserFacingDateString.
        return when (state) {
            MatchState.GOING_LIVE,
            MatchState.FIRST_HALF,
            MatchState.SECOND_HALF,
            MatchState.FIRST_HALF_EXTRA,
            MatchState.SECOND_HALF_EXTRA,
            MatchState.HALFTIME,
            MatchState.PRE_EXTRA,
            MatchState.HALFTIME_EXTRA,
            MatchState.PRE_PENALTY,
            MatchState.PENALTY,
            MatchState.FINAL -> plannedKickOff?.let { dateFormatTimeShort.format(it) }
            // Only before the match does a missing kick-off fall back to placeholder, divider,
            // placeholder; in the live and final states a missing kick-off returns null.
            MatchState.BEFORE -> {
                plannedKickOff?.let { dateFormatTimeShort.format(it) }
                    ?: "${DFLApplication.instance.emptyScorePlaceholder}${DFLApplication.instance.matchScoreDivider}${DFLApplication.instance.emptyScorePlaceholder}"
            }
        }
    }

    /**
     * Reads only the live values; for example, home live 2 with away live null gives ("2", "0").
     */
    fun totalScore(): Pair<String, String> {
        val homeScore = valueOrZero(score?.home?.live)
        val guestScore = valueOrZero(score?.away?.live)

        return Pair(homeScore, guestScore)
    }

    fun totalHomeScore() = valueOrZero(score?.home?.live)

    fun totalGuestScore() = valueOrZero(score?.away?.live)

    private fun determineUserFacingDateString(dateFormatNoTimeNoYear: SimpleDateFormat): String? {
        return when (state) {
            MatchState.GOING_LIVE,
            MatchState.FIRST_HALF,
            MatchState.SECOND_HALF,
            MatchState.FIRST_HALF_EXTRA,
            MatchState.SECOND_HALF_EXTRA,
            MatchState.HALFTIME,
            MatchState.PRE_EXTRA,
            MatchState.HALFTIME_EXTRA,
            MatchState.PRE_PENALTY,
            MatchState.PENALTY,
            MatchState.FINAL -> plannedKickOff?.let { dateFormatNoTimeNoYear.format(it) }
            // Before the match the order is planned kick-off, then "start - end" of the matchday
            // range when both ends are set, and otherwise an empty string.
            MatchState.BEFORE -> {
                if (plannedKickOff != null) {
                    dateFormatNoTimeNoYear.format(plannedKickOff)

                } else if (matchdayRange?.end != null && matchdayRange?.start != null) {
                    dateFormatNoTimeNoYear.format(matchdayRange.start) + " - " + dateFormatNoTimeNoYear.format(matchdayRange.end)
                } else {
                    ""
                }
            }
        }
    }

    private fun dateFormatNoTimeNoYearFull(locale: Locale): SimpleDateFormat {
        // Matching uses locale.toString(), so only exact tags such as "de_DE" match; "de" or
        // "de_AT" fall back to the locale's FULL date format, which includes the year.
        val dateFormatPattern = when (locale.toString()) {
            "de_DE" -> "EEEE, dd. MMM"
            "en_US" -> "EEEE, MMM dd"
            "en_GB" -> "EEEE dd MMM"
            "en_DE" -> "EEEE, d MMM"
            "es_ES" -> "EEEE, d 'de' MMM"

            else -> return DateFormat.getDateInstance(DateFormat.FULL, locale) as SimpleDateFormat
        }

        return SimpleDateFormat(dateFormatPattern, locale)
    }

    /**
     * Unmatched locales fall back to the FULL style here as well, not MEDIUM.
     */
    private fun dateFormatNoTimeNoYearMedium(locale: Locale): SimpleDateFormat {
        val dateFormatPattern = when (locale.toString()) {
            "de_DE" -> "dd.MM."
            "en_US" -> "MMM dd"
            "en_GB" -> "dd MMM"
            "en_DE" -> "dd MMM"
            "es_ES" -> "d MMM"

            else -> return DateFormat.getDateInstance(DateFormat.FULL, locale) as SimpleDateFormat
        }

        return SimpleDateFormat(dateFormatPattern, locale)
    }

    /**
     * Shows only the weekday name; every locale except en_GB gets a trailing comma, and so does
     * the fallback.
     */
    private fun dateFormatNoTimeNoYearShort(locale: Locale): SimpleDateFormat {
        val dateFormatPattern = when (locale.toString()) {
            "de_DE" -> "EEEE,"
            "en_US" -> "EEEE,"
            "en_GB" -> "EEEE"
            "en_DE" -> "EEEE,"
            "es_ES" -> "EEEE,"

            else -> "EEEE,"
        }

        return SimpleDateFormat(dateFormatPattern, locale)
    }

    /**
     * Both null and 0 become "0".
     */
    private fun valueOrZero(value: Int?): String = value?.toString() ?: "0"
}

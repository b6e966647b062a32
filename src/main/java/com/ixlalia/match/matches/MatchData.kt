/*
 * Carries one match's display data: preformatted kick-off strings, both clubs, optional scores, a
 * three-phase state and a subscription state. SimpleMatchState.fromMatchState folds the detailed
 * MatchState into that phase.
 */
package com.ixlalia.match.matches

import com.ixlalia.model.club.Club
import com.ixlalia.model.match.MatchState
import java.time.ZonedDateTime

data class MatchData(
    val matchId: String,
    val matchdayId: String,
    val matchDayLabel: String,
    val kickOffWeekDay: String?,
    val kickOffDate: String?,
    val kickOffTime: String,
    val homeClub: Club,
    val awayClub: Club,
    val scoreHome: Int?,
    val scoreAway: Int?,
    val state: SimpleMatchState,
    val matchDateTime: ZonedDateTime?,
    val subscriptionState: SubscriptionState
) {
    enum class SimpleMatchState {
        PRE_MATCH,
        LIVE,
        ENDED;

        companion object {
            /**
             * The when has no else branch, so every MatchState value must be listed here; a newly
             * added one stops compilation until it is mapped.
             */
            fun fromMatchState(matchState: MatchState): SimpleMatchState =
                when (matchState) {
                    // GOING_LIVE still counts as pre-match.
                    MatchState.BEFORE,
                    MatchState.GOING_LIVE,
                    -> PRE_MATCH

                    // Extra time and penalty phases, including the pauses before them, all count
                    // as live.
                    MatchState.FIRST_HALF,
                    MatchState.HALFTIME,
                    MatchState.SECOND_HALF,
                    MatchState.PRE_EXTRA,
                    MatchState.FIRST_HALF_EXTRA,
                    MatchState.HALFTIME_EXTRA,
                    MatchState.SECOND_HALF_EXTRA,
                    MatchState.PRE_PENALTY,
                    MatchState.PENALTY,
                    -> LIVE

                    MatchState.FINAL -> ENDED
                }
        }
    }

    enum class SubscriptionState {
        SUBSCRIBED,
        UNSUBSCRIBED,
        HIDDEN,
    }
}

/*
 * Sums up one player's goals, cards and substitutions in a match and maps each group to a drawable
 * resource id for the lineup row. createFomMatchEvents keeps only the events that name the player
 * and mutates the counters and flags of a new PlayerEvents. The determine methods then read those
 * values, returning 0 when no icon applies.
 */
package com.ixlalia.match.lineup

import com.ixlalia.model.lineup.LineupMatchEvents
import com.ixlalia.model.match.MatchEvent
import com.ixlalia.ui.R

data class PlayerEvents(
    val goals: LineupMatchEvents.Goals = LineupMatchEvents.Goals(),
    val cards: LineupMatchEvents.Cards = LineupMatchEvents.Cards(),
    val substitutions: LineupMatchEvents.Substitutions = LineupMatchEvents.Substitutions()
) {
    /**
     * The combined icon needs both flags; a YellowRedCardEvent sets both, and so do separate
     * yellow and red events.
     */
    fun determineCardIcon(): Int =
        if (cards.red && !cards.yellow) {
            R.drawable.ic_red_card_icon
        } else if (cards.red && cards.yellow) {
            R.drawable.ic_yellow_red_card_icon
        } else if (!cards.red && cards.yellow) {
            R.drawable.ic_yellow_card_icon
        } else {
            0
        }

    /**
     * Regular and own goals are checked together. Regular 2 with own 1 picks
     * ic_goals_owngoal_empty_icon, regular 0 with own 1 picks ic_goal_own_icon, and 0 with 0 falls
     * through to 0.
     */
    fun determineGoalIcon(): Int =
        if (goals.regular == 1 && goals.own == 0) {
            R.drawable.ic_goal_icon
        } else if (goals.regular > 1 && goals.own == 0) {
            R.drawable.ic_goals_empty_icon
        } else if (goals.regular == 1 && goals.own >= 1) {
            R.drawable.ic_goal_owngoal_icon
        } else if (goals.regular > 1 && goals.own >= 1) {
            R.drawable.ic_goals_owngoal_empty_icon
        } else if (goals.regular == 0 && goals.own > 1) {
            R.drawable.ic_owngoals_empty_icon
        } else if (goals.regular == 0 && goals.own == 1) {
            R.drawable.ic_goal_own_icon
        } else {
            0
        }

    /**
     * Both flags set picks the in-out icon, and neither set gives 0.
     */
    fun determineSubstitutionIcon(): Int =
        if (substitutions.subIn && !substitutions.subOut) {
            R.drawable.ic_substitution_in_icon
        } else if (!substitutions.subIn && substitutions.subOut) {
            R.drawable.ic_substitution_out_icon
        } else if (substitutions.subIn && substitutions.subOut) {
            R.drawable.ic_substitution_inout_icon
        } else {
            0
        }

    companion object {
        fun createFomMatchEvents(playerId: String, matchEvents: List<MatchEvent>): PlayerEvents {
            // Default arguments create new Goals, Cards and Substitutions objects on each call, so
            // the mutations below affect only this result.
            val events = PlayerEvents()

            // Goals are counted per event, but card and substitution flags only ever switch on, so
            // repeats of those events add nothing.
            matchEvents.asSequence().filter { it.matchesPlayer(playerId) }.forEach { event ->
                when (event) {
                    is MatchEvent.GoalEvent -> events.goals.regular++
                    is MatchEvent.OwnGoalEvent -> events.goals.own++
                    is MatchEvent.RedCardEvent -> events.cards.red = true
                    is MatchEvent.YellowRedCardEvent -> {
                        events.cards.apply {
                            red = true
                            yellow = true
                        }
                    }
                    is MatchEvent.YellowCardEvent -> events.cards.yellow = true
                    is MatchEvent.SubstitutionEvent -> {
                        // Only the first entry of each list is compared, and getOrNull gives null
                        // for an empty list. If the player heads both lists, only subIn is set.
                        if (event.substituteIn.getOrNull(0) == playerId) {
                            events.substitutions.subIn = true
                        } else if (event.substituteOut.getOrNull(0) == playerId) {
                            events.substitutions.subOut = true
                        }
                    }
                }
            }

            return events
        }

        private fun MatchEvent.matchesPlayer(playerId: String): Boolean =
            when (this) {
                is MatchEvent.GoalEvent -> this.playerId == playerId
                is MatchEvent.OwnGoalEvent -> this.playerId == playerId
                is MatchEvent.YellowCardEvent -> this.playerId == playerId
                is MatchEvent.YellowRedCardEvent -> this.playerId == playerId
                is MatchEvent.RedCardEvent -> this.playerId == playerId
                is MatchEvent.SubstitutionEvent -> {
                    substituteIn.getOrNull(0) == playerId || substituteOut.getOrNull(0) == playerId
                }
            }
    }
}

/*
 * Models the events of a match as one closed type hierarchy; every event carries its play time,
 * date and team, and the subtype decides what extra data comes with it.
 */
package com.ixlalia.model.match

import com.ixlalia.model.BaseModel
import java.util.Date

/**
 * Because it is sealed, a when expression that lists every nested subtype needs no else branch,
 * and adding a subtype makes it fail to compile until it is handled.
 */
sealed class MatchEvent : BaseModel() {
    abstract val playTime: Minute
    abstract val date: Date
    abstract val team: TeamType

    /**
     * As a data class, two events with identical fields compare equal and share a hash code.
     */
    data class YellowCardEvent(
        override val playTime: Minute,
        override val date: Date,
        override val team: TeamType,
        val playerName: String,
        val playerId: String,
    ) : MatchEvent()

    data class YellowRedCardEvent(
        override val playTime: Minute,
        override val date: Date,
        override val team: TeamType,
        val playerName: String,
        val playerId: String,
    ) : MatchEvent()

    data class RedCardEvent(
        override val playTime: Minute,
        override val date: Date,
        override val team: TeamType,
        val playerName: String,
        val playerId: String,
    ) : MatchEvent()

    data class GoalEvent(
        override val playTime: Minute,
        override val date: Date,
        override val team: TeamType,
        val playerName: String,
        val playerId: String
    ) : MatchEvent()

    data class OwnGoalEvent(
        override val playTime: Minute,
        override val date: Date,
        override val team: TeamType,
        val playerName: String,
        val playerId: String
    ) : MatchEvent()

    /**
     * Unlike the other subtypes, it holds lists rather than one player, so a single event can
     * cover several players going on and off.
     */
    data class SubstitutionEvent(
        override val playTime: Minute,
        override val date: Date,
        override val team: TeamType,
        val substituteIn: List<String>,
        val substituteOut: List<String>,
    ) : MatchEvent()
}

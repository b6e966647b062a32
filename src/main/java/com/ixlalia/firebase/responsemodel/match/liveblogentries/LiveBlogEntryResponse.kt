/*
 * Models one live-blog entry of a match as a closed set of six event types that share a timestamp,
 * a minute of play and a team side. Five of them name a single player, while substitutions carry
 * lists of players going in and out.
 */
package com.ixlalia.firebase.responsemodel.match.liveblogentries

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.match.MinuteResponse
import com.ixlalia.firebase.responsemodel.match.TeamTypeResponse
import java.util.Date

/**
 * Because the class is sealed and every subtype is nested here, a when over an entry can cover all
 * six cases without an else branch.
 */
sealed class LiveBlogEntryResponse : BaseResponseModel() {
    abstract val entryDate: Date
    abstract val minuteOfPlay: MinuteResponse
    abstract val side: TeamTypeResponse

    /**
     * This has the same fields as the own-goal type below. Only the class tells the two apart, so
     * equal values of different types are still not equal.
     */
    data class GoalEventResponse(
        override val entryDate: Date,
        override val side: TeamTypeResponse,
        val playerName: String,
        val playerId: String,
        override val minuteOfPlay: MinuteResponse
    ) : LiveBlogEntryResponse()

    data class OwnGoalEventResponse(
        override val entryDate: Date,
        override val side: TeamTypeResponse,
        val playerName: String,
        val playerId: String,
        override val minuteOfPlay: MinuteResponse
    ) : LiveBlogEntryResponse()

    data class YellowCardEventResponse(
        override val entryDate: Date,
        override val side: TeamTypeResponse,
        val playerName: String,
        val playerId: String,
        override val minuteOfPlay: MinuteResponse
    ) : LiveBlogEntryResponse()

    data class YellowRedCardEventResponse(
        override val entryDate: Date,
        override val side: TeamTypeResponse,
        val playerName: String,
        val playerId: String,
        override val minuteOfPlay: MinuteResponse
    ) : LiveBlogEntryResponse()

    data class RedCardEventResponse(
        override val entryDate: Date,
        override val side: TeamTypeResponse,
        val playerName: String,
        val playerId: String,
        override val minuteOfPlay: MinuteResponse
    ) : LiveBlogEntryResponse()

    /**
     * Unlike the other five, this has no single player. Nothing here requires the in and out lists
     * to have the same length.
     */
    data class SubstitutionEventResponse(
        override val entryDate: Date,
        override val side: TeamTypeResponse,
        val substituteIn: List<String>,
        val substituteOut: List<String>,
        override val minuteOfPlay: MinuteResponse
    ) : LiveBlogEntryResponse()
}

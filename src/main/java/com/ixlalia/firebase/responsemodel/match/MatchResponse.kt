/*
 * Holds one match as a flat data class extending BaseResponseModel, nesting sub-responses for
 * teams, status, score, referee and live blog, with nullable fields for values that may be absent.
 */
package com.ixlalia.firebase.responsemodel.match

import com.ixlalia.BaseResponseModel
import com.ixlalia.firebase.responsemodel.match.liveblogentries.LiveBlogEntriesResponse
import java.util.Date

/**
 * Silences the LongParameterList check, since every field is a constructor property; kickOff is
 * the actual start, separate from plannedKickOff, and either may be null.
 */
@Suppress("LongParameterList")
data class MatchResponse(
    val matchdayRange: MatchdayRangeResponse,
    val matchStatus: MatchStateResponse,
    val dflDatalibraryMatchId: String,
    val matchId: String,
    val dflDatalibraryCompetitionId: String,
    val dflDatalibrarySeasonId: String,
    val dflDatalibraryMatchdayId: String,
    val highlight: HighlightResponse?,
    val matchday: Int,
    val matchdayId: String,
    val matchdayLabel: String,
    val seasonOrder: Int,
    val teams: TeamsResponse,
    val stadiumIconUrlBlack: String,
    val stadiumIconUrlWhite: String,
    val stadiumName: String?,
    val plannedKickOff: Date?,
    val referee: RefereeResponse?,
    val kickOff: Date?, //Actual Kickoff
    val score: MatchScoreResponse?,
    val minuteOfPlay: MinuteResponse?,
    val liveBlogUrl: String?,
    val liveBlogEntries: LiveBlogEntriesResponse?,
    val dateQuality: String?

) : BaseResponseModel()

/*
 * Groups match-centre screen tracking: it reports a screen name through both tracking calls and
 * builds a path from a match's season, matchday and team codes. It also fetches a single match by
 * waiting for the first result of the match stream.
 */
package com.ixlalia.match

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.model.match.Match
import kotlinx.coroutines.flow.first

abstract class TrackMatchCenterScreenUseCase(
    private val trackingManager: DFLTrackingManager,

    private val getMatch: GetMatchUseCase
) {
    fun trackScreen(screenName: String, activity: Activity) {
        trackingManager.trackScreenView(screenName)
        trackingManager.logLorroviaScreenTrackingEvent(screenName, activity)
    }

    /**
     * For season S, matchday 5, home AAA and away BBB this yields "MatchCenter/S/5/AAA-BBB/",
     * always ending in a slash.
     */
    fun createRootPath(match: Match): String =
        "MatchCenter/${match.dflSeasonId}/${match.matchday}/${match.teams.home.threeLetterCode}-${match.teams.away.threeLetterCode}/"

    /**
     * first() suspends until the flow emits once, then cancels it; if the flow completes without
     * emitting it throws NoSuchElementException.
     */
    suspend fun getMatchOnce(
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ): Result<Match> = getMatch.execute(competitionId, seasonId, matchDayId, matchId).first()
}

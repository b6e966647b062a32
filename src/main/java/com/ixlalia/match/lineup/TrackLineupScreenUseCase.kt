/*
 * Tracks a lineup screen view for one match. It fetches the match once, builds a screen path from
 * the match root path and the selected team's three-letter code, reports that path, and returns
 * it.
 */
package com.ixlalia.match.lineup

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.match.TrackMatchCenterScreenUseCase
import com.ixlalia.model.match.Match
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TrackLineupScreenUseCase(
    trackingManager: DFLTrackingManager,
    getMatch: GetMatchUseCase
) : TrackMatchCenterScreenUseCase(trackingManager, getMatch) {

    suspend fun execute(
        activity: Activity,
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
        homeSelected: Boolean
    ) = getMatchOnce(competitionId, seasonId, matchDayId, matchId).let {
        when (it) {
            is Result.Error -> {
                // On failure the exception goes to Crashlytics, no screen is tracked, and an empty
                // string is returned.
                FirebaseCrashlytics.getInstance().recordException(it.throwable)
                ""
            }
            is Result.Success<Match> -> {
                val match = it.data
                val homeTla = match.teams.home.threeLetterCode
                val awayTla = match.teams.away.threeLetterCode
                // Only the chosen side is used: with homeSelected false and away code XYZ, the
                // path becomes the root path followed by LineUp/XYZ.
                val selectedTla = if (homeSelected) homeTla else awayTla
                val screenPath =
                    "${createRootPath(match)}LineUp/$selectedTla"
                // Tracking happens before the return, so callers receive exactly the path that was
                // reported.
                trackScreen(screenPath, activity)
                screenPath
            }
        }
    }
}

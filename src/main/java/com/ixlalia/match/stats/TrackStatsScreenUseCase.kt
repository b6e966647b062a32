/*
 * Loads a match once and reports its stats screen to the tracking manager under a path built from
 * the match. Errors are sent to Crashlytics, and the method returns an empty path instead of
 * throwing.
 */
package com.ixlalia.match.stats

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.match.TrackMatchCenterScreenUseCase
import com.ixlalia.model.match.Match
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TrackStatsScreenUseCase(
    trackingManager: DFLTrackingManager,
    getMatch: GetMatchUseCase
) : TrackMatchCenterScreenUseCase(trackingManager, getMatch) {

    /**
     * tracks the stats screen and returns its path, or an empty string on error
     */
    suspend fun execute(
        activity: Activity,
        matchCompetitionId: String,
        matchSeasonId: String,
        matchDayId: String,
        matchId: String
    ) = getMatchOnce(matchCompetitionId, matchSeasonId, matchDayId, matchId).let { result ->
        when (result) {
            is Result.Success -> {
                // The path is the match's root path with "Stats" appended. apply tracks that path
                // and still returns it as the result.
                createRootPath(result.data as Match).plus("Stats").apply {
                    trackScreen(this, activity)
                }
            }
            is Result.Error -> {
                // The failure is recorded without being rethrown, so callers must handle the empty
                // result themselves.
                FirebaseCrashlytics.getInstance().recordException(result.throwable)
                ""
            }
        }
    }
}

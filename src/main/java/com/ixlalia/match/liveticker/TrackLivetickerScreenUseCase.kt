/*
 * Tracks the liveticker screen of a match by fetching the match once through the inherited
 * getMatchOnce, building the screen path from createRootPath plus a fixed suffix and reporting it
 * through the inherited trackScreen. A failed fetch is recorded to Crashlytics instead and yields
 * an empty path, so callers get a string in both cases.
 */
package com.ixlalia.match.liveticker

import android.app.Activity
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.match.TrackMatchCenterScreenUseCase
import com.ixlalia.model.match.Match
import com.google.firebase.crashlytics.FirebaseCrashlytics

class TrackLivetickerScreenUseCase(
    trackingManager: DFLTrackingManager,
    getMatch: GetMatchUseCase
) : TrackMatchCenterScreenUseCase(trackingManager, getMatch) {

    /**
     * tracks the live ticker screen and returns its path, or an empty string on error
     */
    suspend fun execute(
        activity: Activity,
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String
    ) = getMatchOnce(competitionId, seasonId, matchDayId, matchId).let {
        when (it) {
            is Result.Error -> {
                FirebaseCrashlytics.getInstance().recordException(it.throwable)
                ""
            }
            is Result.Success<Match> -> {
                // The suffix is appended directly, with no separator added between the root path
                // and it.
                val screenPath = "${createRootPath(it.data)}Liveticker"
                trackScreen(screenPath, activity)
                screenPath
            }
        }
    }
}

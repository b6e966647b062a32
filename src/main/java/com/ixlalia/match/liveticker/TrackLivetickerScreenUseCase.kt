package com.ixlalia.match.liveticker

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Result
import com.ixlalia.match.GetMatchUseCase
import com.ixlalia.match.TrackMatchCenterScreenUseCase
import com.ixlalia.model.match.Match

/**
 * Tracks the liveticker tab of the match center as "MatchCenter/<season>/<matchday>/<HOME>-<AWAY>/Liveticker"
 * and returns that screen path ("" when the match can't be read).
 */
class TrackLivetickerScreenUseCase(
    tracker: DFLTrackingManager,
    useCase: GetMatchUseCase,
) : TrackMatchCenterScreenUseCase(tracker, useCase) {

    suspend fun execute(
        activity: Activity,
        competitionId: String,
        seasonId: String,
        matchDayId: String,
        matchId: String,
    ): String = when (val result = getMatchOnce(competitionId, seasonId, matchDayId, matchId)) {
        is Result.Error -> {
            FirebaseCrashlytics.getInstance().recordException(result.throwable)
            ""
        }
        is Result.Success<Match> -> {
            val screenPath = "${createRootPath(result.data)}$SCREEN_NAME"
            trackScreen(screenPath, activity)
            screenPath
        }
    }

    companion object {
        const val SCREEN_NAME = "Liveticker"
    }
}

/*
 * Decides whether to show the Play in-app review prompt and runs its two asynchronous steps. A
 * call passes only when the remote flag is on and at least 180 days have passed since the stored
 * review time; it then requests review info and, on success, launches the review flow. When that
 * flow completes, the stored time is set to now and an impression is tracked under the screen
 * name. That stored time is the only state kept between calls, so a request that fails never
 * restarts the interval.
 */
package com.ixlalia

import android.app.Activity
import com.ixlalia.feature.RemoteConfiguration
import com.ixlalia.persistence.Persistence
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlayStoreReviewManager(
    private val persistence: Persistence,
    private val remoteConfig: RemoteConfiguration,
) {

    fun requestReview(activity: Activity, screenName: String) {

        AppLogger.d("PlayStoreReviewManager", "CALLED! screenName: $screenName")

        // Check the remote config flag and the time elapsed since the last review was saved.
        if (remoteConfig.getBooleanForKey("display_reviewPrompts") && isReviewDue()) {
            // Only NoSuchMethodError is caught and reported; any other exception reaches the
            // caller.
            try {
                val reviewManager =
                    ReviewManagerFactory.create(activity.baseContext)

                val requestReviewFlow = reviewManager.requestReviewFlow()
                // Complete listeners fire on success and on failure, so the outcome is checked in
                // onReviewInfoReady.
                requestReviewFlow.addOnCompleteListener { task ->
                    onReviewInfoReady(
                        reviewManager,
                        activity,
                        this,
                        screenName,
                        task
                    )
                }
            } catch (e: NoSuchMethodError) {
                // Report the failure as a non-fatal error
                DFLApplication.instance.trackingManager?.logNonFatalError(e)
            }
        }
    }

    private fun isReviewDue(): Boolean {
        // 180 days is 15,552,000 seconds; any smaller elapsed count blocks the prompt.
        return persistence.secondsSinceLastPlayReview >= reviewIntervalSeconds
    }

    companion object {
        private val reviewIntervalSeconds = 180.toDuration(DurationUnit.DAYS).inWholeSeconds
        /**
         * A failed info request ends here without changing the stored time, so the next call tries
         * again.
         */
        private fun onReviewInfoReady(
            reviewManager: ReviewManager,
            activity: Activity,
            playStoreReviewManager: PlayStoreReviewManager,
            screenName: String,
            task: Task<ReviewInfo>,
        ) {
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { onReviewFlowFinished(playStoreReviewManager, screenName, it) }
            }
        }

        /**
         * Resets the stored time whatever the flow's result, since the task is never inspected.
         */
        private fun onReviewFlowFinished(
            playStoreReviewManager: PlayStoreReviewManager,
            screenName: String,
            task: Task<Void?>,
        ) {
            // reset the countdown
            playStoreReviewManager.persistence.lastPlayReviewTime = Instant.now()
            // track the review impression
            (DFLApplication.instance).trackingManager?.trackPlayReviewImpression(screenName)
            // NOTE: No further processing of the task results for now.
        }
    }
}

/*
 * Background job that reads the queued privacy choices and installation id from its input data,
 * posts them through the app's HTTP provider, and maps the outcome to a WorkManager result.
 */
package com.ixlalia.http.requestmodel.privacy

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixlalia.DFLApplication

class ReportPrivacySettingsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // A missing string makes requireNotNull throw, and the catch below turns that into a
            // permanent failure without retry.
            val matomoUserId = requireNotNull(inputData.getString(PrivacySettingsManager.MATOMO_USER_ID_KEY))
            val analyticsOptIn = inputData.getBoolean(PrivacySettingsManager.ANALYTICS_OPT_IN_KEY, true)
            val recommendationsOptIn = inputData.getBoolean(PrivacySettingsManager.RECOMMENDATIONS_OPT_IN_KEY, true)
            val privacyPolicyVersion = requireNotNull(inputData.getString(PrivacySettingsManager.PRIVACY_POLICY_VERSION_KEY))

            val provider = DFLApplication.getInstance().httpDataProvider

            val result = provider.postPrivacySettings(
                matomoUserId,
                PrivacySettingsRequestBody(
                    analyticsOptIn,
                    recommendationsOptIn,
                    privacyPolicyVersion,
                ),
            )

            when {
                result -> Result.success()
                // runAttemptCount starts at 0, so a false result is retried until the 17th run
                // (count 16), which fails for good.
                runAttemptCount > MAX_ATTEMPTS -> Result.failure()
                else -> Result.retry()
            }
        } catch (e: Exception) {
            // Any exception, including one from the post call, ends the job without retry.
            Result.failure()
        }
    }

    private companion object {
        const val MAX_ATTEMPTS = 15
    }
}

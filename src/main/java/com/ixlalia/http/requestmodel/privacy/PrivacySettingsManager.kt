/*
 * Packs the privacy choices and installation id into WorkManager input data and enqueues a unique
 * job that runs ReportPrivacySettingsWorker to send them; each call replaces the queued job.
 */
package com.ixlalia.http.requestmodel.privacy

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixlalia.DFLApplication
import java.util.concurrent.TimeUnit

class PrivacySettingsManager(private val workManager: WorkManager) {

    fun reportSettings(
        analyticsOptIn: Boolean,
        recommendationsOptIn: Boolean,
        privacyPolicyVersion: String,
    ) {
        val data = workDataOf(
            MATOMO_USER_ID_KEY to DFLApplication.getInstance().installation.id,
            ANALYTICS_OPT_IN_KEY to analyticsOptIn,
            RECOMMENDATIONS_OPT_IN_KEY to recommendationsOptIn,
            PRIVACY_POLICY_VERSION_KEY to privacyPolicyVersion,
        )

        // When the worker asks to retry, the delays start at 10 s and double each time: 20 s, 40
        // s, and so on.
        val work = OneTimeWorkRequestBuilder<ReportPrivacySettingsWorker>()
            .setInputData(data)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10_000L,
                TimeUnit.MILLISECONDS,
            )
            .build()

        // REPLACE under this fixed name cancels any pending or running report, so only the latest
        // choices are sent.
        workManager.enqueueUniqueWork(
            "reportSettings",
            ExistingWorkPolicy.REPLACE,
            work,
        )
    }

    companion object {
        const val MATOMO_USER_ID_KEY = "MatomoUserId"
        const val ANALYTICS_OPT_IN_KEY = "AnalyticsOptInKey"
        const val RECOMMENDATIONS_OPT_IN_KEY = "RecommendationsOptInKey"
        const val PRIVACY_POLICY_VERSION_KEY = "PrivacyPolicyVersion"
    }
}

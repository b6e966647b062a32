/*
 * Schedules a background save of notification opt-outs through WorkManager. saveSettings packs the
 * opt-out list and installation id into input data for NotificationsSettingsWorker and enqueues it
 * under one unique work name.
 */
package com.ixlalia.more.notifications

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class NotificationsSettingsManager(val workManager: WorkManager) {

  fun saveSettings(
    optOuts: List<String>,
    installationId: String,
  ) {
    val inputData: Data =
      workDataOf(
        "opt_outs" to optOuts.toTypedArray(),
        "installation_id" to installationId,
      )

    val request: OneTimeWorkRequest =
      OneTimeWorkRequestBuilder<NotificationsSettingsWorker>()
        .setInputData(inputData)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
        .build()

    // A newer save replaces any pending one
    workManager.enqueueUniqueWork(
      workName,
      ExistingWorkPolicy.REPLACE,
      request,
    )
  }

  companion object {
    /**
     * Used both as the unique work name and as the public tag, so observers of that tag see the
     * same chain that REPLACE maintains.
     */
    private val workName: String = NotificationsSettingsWorker::class.qualifiedName.toString()
    val NOTIFICATIONS_PREFERENCES_WORK_TAG: String
      get() = workName
  }
}

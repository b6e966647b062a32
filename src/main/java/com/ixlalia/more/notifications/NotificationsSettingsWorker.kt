/*
 * Runs as background work that first makes sure the device is registered for push and then sends
 * one installation's opt-out id list to the server. Missing input, no registration or any thrown
 * exception ends the work in failure, while a server error is retried.
 */
package com.ixlalia.more.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixlalia.DFLApplication
import com.ixlalia.Resource
import com.ixlalia.more.notifications.model.OptOutsRequest

class NotificationsSettingsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

	override suspend fun doWork(): Result {
		return try {
			// Both inputs must be set in the work data. A missing one throws here, and the catch
			// below turns that into failure.
			val installationId = requireNotNull(inputData.getString(INSTALLATION_ID_KEY))
			val optOutList = requireNotNull(inputData.getStringArray(OPT_OUTS_KEY)).asList()
			val pushManager = DFLApplication.getInstance().pushManager
			// A null push manager counts as not registered.
			val hasRegistered = pushManager?.ensureRegistration() ?: false
			if (!hasRegistered) {
				DFLApplication.getInstance().trackingManager?.logNonFatalError(
					DeviceNotRegisteredOnNotificationSettingsUpdateException()
				)
				return Result.failure()
			}
			val optOutResource = DFLApplication.getInstance()
				.httpDataProvider
				.saveNotificationsOptOuts(
					OptOutsRequest(optOutList), installationId
				)
			when (optOutResource.status) {
				// A loading status is treated as success, so no retry is asked for.
				Resource.Status.LOADING -> Result.success()
				Resource.Status.SUCCESS -> Result.success()
				// runAttemptCount starts at 0, so runs with counts 0 to 15 retry, and the run with
				// count 16 gives up.
				Resource.Status.ERROR -> if (runAttemptCount > 15) {
					Result.failure()
				} else {
					Result.retry()
				}
			}
		} catch (e: Exception) {
			Result.failure()
		}
	}

	companion object {
		const val INSTALLATION_ID_KEY = "installation_id"
		const val OPT_OUTS_KEY = "opt_outs"
	}
}

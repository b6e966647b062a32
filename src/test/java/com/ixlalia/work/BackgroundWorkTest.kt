package com.ixlalia.work

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixlalia.DFLApplication
import com.ixlalia.SendDataService
import com.ixlalia.http.requestmodel.privacy.PrivacySettingsManager
import com.ixlalia.http.requestmodel.privacy.ReportPrivacySettingsWorker
import com.ixlalia.more.notifications.NotificationsSettingsManager
import com.ixlalia.persistence.Persistence
import com.ixlalia.testing.StandIns
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/** The notification-settings and privacy-report workers run by WorkManager, and the Matomo dispatch service. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    /**
     * The cast fails unless the test's Application is DFLApplication.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>() as DFLApplication
    /**
     * The Koin started by this test's DFLApplication; StandIns.Setup stops the previous test's
     * Koin.
     */
    private val koin = GlobalContext.get()
    private val persistence = koin.get<Persistence>()
    private val server = StandIns.server

    init {
        // Robolectric names no process; WorkManager runs work only in the app's default process
        ShadowApplication.setProcessName(app.packageName)
        // Property initializers and init blocks run in declaration order, so the process name is
        // set before workManager below is resolved from Koin.
        app.applicationInfo.processName = app.packageName
        // Called before any worker sends a request.
        app.prepareHttp()
    }

    /**
     * Resolved only after the init block, so WorkManager sees the default process name.
     */
    private val workManager = koin.get<WorkManager>()

    /** Waits until the work has run once: done, or waiting for its retry. */
    private fun ranOnce(id: UUID): WorkInfo {
        // A real-time deadline of 15 seconds for the whole wait.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Waits up to five seconds for each lookup; the !! fails if no work has this id.
            val info = workManager.getWorkInfoById(id).get(5, TimeUnit.SECONDS)!!
            // Returns on any finished state (succeeded, failed or cancelled), or when the work is
            // enqueued again after at least one attempt, which means a retry is waiting.
            if (info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info
            // WorkManager starts workers from the main thread
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the worker's thread real time between polls.
            Thread.sleep(50)
        }
        // Throws IllegalStateException when the deadline passes.
        error("the work did not run")
    }

    private fun saveNotificationSettings(): WorkInfo {
        // Saving enqueues unique work under the settings tag; single fails if that name holds no
        // work or more than one.
        koin.get<NotificationsSettingsManager>().saveSettings(listOf("goal", "kickoff"), persistence.installationId())
        val id = workManager.getWorkInfosForUniqueWork(NotificationsSettingsManager.NOTIFICATIONS_PREFERENCES_WORK_TAG).get().single().id
        return ranOnce(id)
    }

    /**
     * A getter, so the path is built again with the current installation id on each use.
     */
    private val optOuts get() = "/push/devices/${persistence.installationId()}/preferences/opt-outs"

    @Test
    fun notificationSettingsAreSentForARegisteredDevice() {
        // The device is marked as registered for push first.
        persistence.registerPushEnabled(true)
        assertEquals(WorkInfo.State.SUCCEEDED, saveNotificationSettings().state)
        // Exactly one write must reach the opt-outs path.
        val request = server.writes.single { it.path == optOuts }
        assertEquals("PUT", request.method)
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(request.body, request.body.contains("kickoff"))
    }

    @Test
    fun aFailedSaveIsRetriedAndAnUnregisteredDeviceFails() {
        persistence.registerPushEnabled(true)
        // Only the opt-outs path answers 503; other requests are not overridden.
        server.override = { if (it.requestUrl?.encodedPath == optOuts) MockResponse().setResponseCode(503) else null }
        val retried = saveNotificationSettings()
        // After one attempt the work is enqueued again for a retry rather than failed, so
        // runAttemptCount is 1.
        assertEquals(WorkInfo.State.ENQUEUED, retried.state)
        assertEquals(1, retried.runAttemptCount)

        // With push no longer registered, the next save ends FAILED.
        persistence.registerPushEnabled(false)
        assertEquals(WorkInfo.State.FAILED, saveNotificationSettings().state)
    }

    private fun reportPrivacySettings(): WorkInfo {
        // The input carries the analytics user id, the opt-in flag (false) and the privacy policy
        // version "3".
        val request = OneTimeWorkRequestBuilder<ReportPrivacySettingsWorker>().setInputData(
            workDataOf(
                PrivacySettingsManager.MATOMO_USER_ID_KEY to "matomo-1",
                PrivacySettingsManager.ANALYTICS_OPT_IN_KEY to false,
                PrivacySettingsManager.PRIVACY_POLICY_VERSION_KEY to "3",
            ),
        ).build()
        workManager.enqueue(request)
        return ranOnce(request.id)
    }

    @Test
    fun thePrivacyReportIsPostedAndRetriedOnFailure() {
        assertEquals(WorkInfo.State.SUCCEEDED, reportPrivacySettings().state)
        // Exactly one write must go to the consent path.
        val report = server.writes.single { it.path.contains("recommendations/consent") }
        assertEquals("matomo-1", report.headers["dflds-matomo-user-id"])
        // The policy version appears in the body as the JSON string "3".
        assertTrue(report.body, report.body.contains("\"3\""))

        // Every POST now gets a 500, so the second report ends enqueued for a retry.
        server.override = { if (it.method == "POST") MockResponse().setResponseCode(500) else null }
        assertEquals(WorkInfo.State.ENQUEUED, reportPrivacySettings().state)
    }

    @Test
    fun sendDataServiceDispatchesTrackedEventsEveryTwoMinutes() {
        val tracker = TrackerBuilder.createDefault("${server.baseUrl("/")}matomo.php", 1).build(Matomo.getInstance(app))
        SendDataService.setTracker(tracker)
        tracker.track(Tracker.TrackedEvent("event", mapOf("e_c" to "push")))
        // Creates the service and delivers one start command, so it reports itself as running.
        val service = Robolectric.buildService(SendDataService::class.java).create().startCommand(0, 1)
        assertTrue(SendDataService.isRunning())

        // At 119 seconds of fake time the event is still queued; one more second, 120 in all,
        // dispatches it.
        shadowOf(Looper.getMainLooper()).idleFor(119, TimeUnit.SECONDS)
        assertEquals(1, tracker.trackedEvents.size)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(tracker.trackedEvents.isEmpty())

        tracker.track(Tracker.TrackedEvent("screen", mapOf("action_name" to "Home")))
        // A second event is dispatched after another 120 seconds, so the timer repeats.
        shadowOf(Looper.getMainLooper()).idleFor(120, TimeUnit.SECONDS)
        assertTrue(tracker.trackedEvents.isEmpty())
        // Destroying the service makes isRunning false.
        service.destroy()
        assertTrue(!SendDataService.isRunning())
    }
}

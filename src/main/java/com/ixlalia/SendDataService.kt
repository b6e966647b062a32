/*
 * Flushes queued Matomo events on a repeating timer on the main looper. onStartCommand cancels any
 * pending run and schedules the first flush. flushEvents dispatches and then reposts itself, and
 * onDestroy sends a last dispatch and stops the chain. The static tracker must be set with
 * setTracker before a flush or onDestroy reaches it.
 */
package com.ixlalia

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.matomo.sdk.Tracker

/**
 * This service runs in background and keeps checking the MatomoTracker
 * and sends events to the server
 */
class SendDataService : Service() {

    private lateinit var processRunnable: Runnable
    private lateinit var handler: Handler

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        tracker.dispatch()
        running = false
        // The handler exists only after onStartCommand has run at least once.
        if (::handler.isInitialized) {
            handler.removeCallbacks(processRunnable)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Removing the old runnable on a repeated start keeps only one flush chain alive.
        if (::handler.isInitialized) {
            handler.removeCallbacks(processRunnable)
        }
        handler = Handler(Looper.getMainLooper())
        running = true
        processRunnable = Runnable { flushEvents(this) }
        // The delay is 8 * 15 * 1000 = 120000 ms, so flushes run every two minutes.
        handler.postDelayed(processRunnable, LIMIT.toLong() * 15 * 1000)
        return START_NOT_STICKY
    }

    companion object {
        const val LIMIT = 8
        private lateinit var tracker: Tracker
        private var running = false

        fun isRunning() = running

        fun setTracker(tracker: Tracker) {
            Companion.tracker = tracker
        }

        private fun flushEvents(sendDataService: SendDataService) {
            AppLogger.logger.debug("MatomoBGTask", "Enqueued events are being processed")
            tracker.dispatch() //dispatches all events
            // Reposting the same runnable is what makes the timer repeat until onDestroy removes
            // it.
            sendDataService.handler.postDelayed(
                sendDataService.processRunnable,
                LIMIT.toLong() * 15 * 1000
            )
        }
    }
}

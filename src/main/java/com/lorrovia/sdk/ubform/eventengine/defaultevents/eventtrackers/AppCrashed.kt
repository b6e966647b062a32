/*
 * Installs a process-wide handler for uncaught exceptions. When any thread dies from one, the
 * handler sends an APP_CRASH event to the single registered listener, waits briefly, and then
 * passes the exception on to the handler that was installed before.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Listen to exceptions thrown in the app
 */
internal class AppCrashed {
    private var crashListener: ((SystemEventData) -> Unit)? = null

    /**
     * Property initializers run in order before init, so this holds the previous handler; when it
     * is null, nothing runs after the crash event.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * runBlocking holds the dying thread until the listener returns and the 500 ms delay ends, so
     * the event is handed off before the previous handler can end the process.
     */
    private val crashHandler = Thread.UncaughtExceptionHandler { thread, e ->
        runBlocking {
            crashListener?.let {
                val eventData = SystemEventData().apply {
                    add(SYSTEM_EVENT, SystemEvent.APP_CRASH)
                }
                it(eventData)
            }
            // wait 500 ms before handing over to the default handler
            delay(500)
        }
        defaultHandler?.uncaughtException(thread, e)
    }

    init {
        @Suppress("SwallowedException", "BlockingMethodInNonBlockingContext")
        try {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        } catch (exc: SecurityException) {
            // On SecurityException the crash listener is never reached, because the handler was
            // not installed.
            Logger.logError("Exception handler failed to start.")
        }
    }

    fun setOnAppCrashListener(block: (SystemEventData) -> Unit) {
        this.crashListener = block
    }
}

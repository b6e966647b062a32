/*
 * Parses JSON strings from an embedded view into EmbeddedEvents, converts them into RrwebEvents
 * and passes them to eventCallback. Failures go to the logger at a level chosen by error type.
 * Each call launches a coroutine in a main-dispatcher scope that runs on a one-at-a-time view of
 * the worker dispatcher, so conversions never overlap and the callback fires on the worker
 * dispatcher. Subclasses supply logTag and reset().
 */
package com.amplitude

import com.amplitude.android.internal.embedded.EmbeddedEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class EmbeddedEventHandler(
    rootId: Int,
    var eventCallback: ((RrwebEvent) -> Unit)?,
    var logger: ReplayLogger?,
    mainDispatcher: MainCoroutineDispatcher,
    workerDispatcher: CoroutineDispatcher,
) : CoroutineScope {
    abstract val logTag: String

    private val eventProcessor = RrwebEventConverter(rootId)

    /**
     * The SupervisorJob keeps one failed event coroutine from cancelling the scope, so later
     * events still run.
     */
    private val scopeContext = mainDispatcher + SupervisorJob()
    private val workerDispatcher = workerDispatcher.limitedParallelism(1)

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    fun handleEmbeddedViewEvent(event: String) {
        launch(workerDispatcher) {
            ensureActive()

            val result =
                try {
                    // A JSON literal null parses to null, so !! throws; the catch turns that into
                    // a failure that is logged as an error.
                    val embeddedEvent = eventProcessor.gson.fromJson(event, EmbeddedEvent::class.java)!!
                    eventProcessor.convertEvent(embeddedEvent)
                } catch (e: Exception) {
                    Result.failure(e)
                }

            result.onSuccess { event ->
                ensureActive()
                eventCallback?.invoke(event)
            }

            result.onFailure { error ->
                when (error) {
                    is UnsupportedIncrementalSource, is UnsupportedEventTypeException -> {
                        logger?.logWarning(PluginErrorMessage(this@EmbeddedEventHandler, error))
                    }
                    is IncrementalSnapshotError -> {
                        // reset runs before the fatal log and on the worker dispatcher, so
                        // subclasses must not assume the main thread.
                        reset()
                        logger?.logFatal(PluginFailureMessage(this@EmbeddedEventHandler, error))
                    }
                    else -> {
                        logger?.logError(error, EventProcessingErrorMessage(this@EmbeddedEventHandler, error))
                    }
                }
            }
        }
    }

    abstract fun reset()
}

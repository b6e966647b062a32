/*
 * Does nothing if the scope is inactive or the uploader is not stopped or already paused.
 * Otherwise it marks the uploader paused, waits ten seconds and queues a FLUSH message with
 * trySend. If the send fails, the message is dropped. It then clears paused, so only one delayed
 * flush waits at a time.
 */
package com.amplitude

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class DelayedFlushAction(private val recorder: ReplayUploader) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        val instance = recorder
        if (instance.stopped && !instance.paused) {
            instance.paused = true
            delay(10000)
            instance.eventChannel.trySend(QueueMessage(QueueAction.FLUSH, null))
            instance.paused = false
        }
    }
}

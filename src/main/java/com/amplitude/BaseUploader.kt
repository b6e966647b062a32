package com.amplitude

import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel

/**
 * Base for session replay uploaders.
 *
 * Holds the storage, dispatchers and logger, the upload counters and flags,
 * and two unlimited channels [eventChannel] and [uploadChannel].
 * A shutdown hook is registered on construction.
 */
abstract class BaseUploader(
    val storage: PersistentStorage,
    val sessionReplayDispatchers: ReplayDispatchers,
    val logger: ReplayLogger,
    val uploader: ReplayUploader2?,
) {
    var pendingBlocks = listOf<Block>()
    val attemptCount = AtomicInteger(0)
    val lastUploadTime = AtomicLong(0)
    val failureCount = AtomicInteger(0)
    val nextSequence = AtomicInteger(1)
    var stopped = false
    var paused = false
    /**
     * Unlimited capacity means sends never suspend, so the buffer can grow without bound.
     */
    val eventChannel = Channel<RrwebEvent>(Channel.UNLIMITED)
    val uploadChannel = Channel<UploadResult>(Channel.UNLIMITED)

    init {
        Runtime.getRuntime().addShutdownHook(ChannelShutdownThread(this))
    }

    companion object {

        suspend fun uploadBlock(
            uploader: ReplayUploader,
            response: HttpResponse,
            block: String,
        ) {
            // Any status other than 200 counts as a failure, including other 2xx codes; the block
            // stays in storage so a later attempt resends it.
            if (response.code != HttpURLConnection.HTTP_OK) {
                // Non-OK response - keep the block for retry
                uploader.logger.error("Error response: ${response.code}. Keeping data block for next upload attempt.",)
                uploader.failureCount.incrementAndGet()
            } else {
                // Deletion runs on the io dispatcher and is awaited, so the upload time and
                // failure reset are set only after the block is removed.
                uploader.sessionReplayDispatchers.scope
                    .async(uploader.sessionReplayDispatchers.io) {
                        uploader.storage.deleteBlock(block)
                    }.await()
                // Update state after successful deletion
                uploader.lastUploadTime.set(System.currentTimeMillis())
                uploader.failureCount.set(0) // Reset failure count on success
            }
        }
    }
}

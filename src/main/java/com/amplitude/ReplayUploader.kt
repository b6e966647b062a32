/*
 * Uploads one segment's batch of replay payloads for a session, after checking capture, opt-out
 * and sampling state on the shared ReplayNodes object. That object also supplies the server URL,
 * API key, device id, loggers and bandwidth throttler. Each refused case returns an HttpResponse
 * with code 4 and a reason, without building a request.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.ReplayNodes

internal class ReplayUploader(
    private val sessionReplay: ReplayNodes,
    storage: PersistentStorage,
    dispatchers: ReplayDispatchers,
    logger: ReplayLogger,
    uploader: ReplayUploader2,
) : BaseUploader<ReplayBatchPayload, HttpResponse>(storage, dispatchers, logger, uploader) {
    override fun uploadEvents(dataItems: ArrayList<ReplayBatchPayload>, uri: String): HttpResponse {
        // If capture is disabled
        if (!sessionReplay.captureEnabled) {
            return HttpResponse("Session replay is disabled", 4);
        // If opt out
        } else if (sessionReplay.optOut) {
            return HttpResponse("Session is opted out", 4);
        } else {
            // The last two dash-separated parts of the uri are the session and sequence ids, so
            // "x-1700-3" gives session 1700 and sequence 3; fewer parts or non-numeric text throws
            // here.
            val segments = uri.split("-")
            val sessionId = segments[segments.size - 2].toLong()
            val sequenceId = segments[segments.size - 1].toInt()
            // If session is not in sample
            if (!sessionReplay.sampler.isSampled(sessionId)) {
                return HttpResponse("Session not in sample", 4)
            }
            sessionReplay.sessionReplayLogger.log(UploadingMessage(dataItems))
            if (sessionReplay.internalOptions.logPayloads) {
                sessionReplay.logger?.debug(sessionReplay.prettyGson.toJson(dataItems))
            }
            // If all conditions are met
            val result = sessionReplay.sessionReplayServer.buildUploadRequest(
                sessionReplay.getServerUrl(sessionReplay.serverZone), // Apply server url
                sessionReplay.apiKey, // Add api key
                sessionReplay.deviceId, // Add device id
                sessionId,
                sequenceId,
                dataItems,
                sessionReplay.context.packageName,
                sessionReplay.library,
                sessionReplay.sampleRate,
            )
            // Uploaded bytes are counted against the throttler only after the request result is
            // known.
            sessionReplay.bandwidthThrottler.addBytes(result.bytesUploaded)
            sessionReplay.sessionReplayLogger.log(UploadLogMessage(dataItems, result))
            return result
        }
    }
}

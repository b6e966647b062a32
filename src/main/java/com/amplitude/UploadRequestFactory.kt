/*
 * Builds a session replay upload and sends it at once. Query parameters name the device, session
 * and sequence number. The body is JSON carrying a format version and the events. Headers carry
 * the bearer API key, bundle id, sample rate, library and platform. Request errors are reported
 * through the given logger, and the response of the executed request is returned.
 */
package com.amplitude

import com.google.gson.Gson

class UploadRequestFactory(
    private val logger: ReplayLogger,
) {
    companion object {
        /**
         * One Gson instance is shared by all factories.
         */
        private val gson = Gson()
    }

    fun buildUploadRequest(
        serverUrl: String,
        apiKey: String,
        deviceId: String,
        sessionId: Long,
        sequenceId: Int,
        events: ArrayList<Any?>,
        packageName: String,
        library: String,
        sampleRate: Number,
    ): HttpResponse {
        // Numbers become decimal strings. Example: session 123 and sequence 4 give "123" and "4".
        val query =
            listOf(
                QueryParam("device_id", deviceId),
                QueryParam("session_id", sessionId.toString()),
                QueryParam("seq_number", sequenceId.toString()),
                QueryParam("mobile_translation", "false"),
            )

        // Serialized as {"version":2,"events":[...]}, with the events in their given order.
        val payload =
            mapOf(
                "version" to 2,
                "events" to events,
            )

        val requestBody = gson.toJson(payload)

        // The client version header is the same 2 as the payload version.
        val headers =
            mapOf(
                "Content-Type" to "application/json",
                "Accept" to "*/*",
                "Authorization" to "Bearer $apiKey",
                "X-Client-Version" to 2.toString(),
                "X-Client-Bundle-Id" to packageName,
                "X-Client-Sample-Rate" to sampleRate.toString(),
                "X-Client-Library" to library,
                "X-Client-Platform" to "Android",
            )

        return HttpRequest(
            method = "POST",
            url = serverUrl,
            onErrorCallback = logger,
            headers = headers,
            queryParam = query,
            body = requestBody,
        ).execute()
    }
}

/*
 * Downloads an event's history file over HTTPS and parses the JSON into History with Gson. The URL
 * is built from the host and event id, and the connection is wrapped with Firebase Performance
 * instrumentation. Read or parse failures come back as Result.failure instead of being thrown.
 */
package co.evrato.sdk.interactkit.util

import android.net.Uri

import co.evrato.sdk.interactkit.models.History

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * Loads the history of an event from the given host.
 *
 * To use this method you need to know event ID
 */
object HistoryService {
    private const val timeOut = 5000

    private fun hostURL(eventId: String, host: String): URL =
        Uri.Builder()
            .scheme("https")
            .authority(host)
            .appendPath("events")
            .appendPath(eventId.substring(0, 2))
            .appendPath(eventId)
            .appendPath("history.json")
            .build()
            .toString()
            .run {
                URL(this)
            }

    suspend fun loadHistory(host: String, eventId: String): Result<History> {
        // This call is outside the try block, so an event id shorter than two characters throws
        // rather than returning a failure.
        val url = hostURL(eventId, host)
        return try {
            (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection)
                .run {
                    readTimeout = timeOut
                    // Lines are joined without separators, which does not change how the JSON is
                    // parsed.
                    BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                        val stringBuffer = StringBuffer()
                        var inputLine = bufferedReader.readLine()
                        while (inputLine != null) {
                            stringBuffer.append(inputLine)
                            inputLine = bufferedReader.readLine()
                        }
                        bufferedReader.close()
                        Result.success(Gson().fromJson(stringBuffer.toString(), History::class.java))
                    }
                }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

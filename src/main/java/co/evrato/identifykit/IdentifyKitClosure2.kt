/*
 * Fetches user data with an authenticated HTTP GET and parses the JSON body into UserData. The
 * connection is wrapped for Firebase performance monitoring. Any status other than 200 or 201
 * throws. The body is read line by line and decoded with the shared response Gson, using the type
 * supplied by IdentifyKitClosure2x1.
 */
package co.evrato.identifykit

import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.GsonTools

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope

class IdentifyKitClosure2(
    private val url: URL,
    private val token: String,
) : suspend (CoroutineScope) -> UserData? {
    override suspend fun invoke(scope: CoroutineScope): UserData? {
        val connection = (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection).apply {
            // The timeout is in milliseconds, so 15000 gives 15 s to connect; no read timeout is
            // set.
            connectTimeout = 15000
            requestMethod = "GET"
            setRequestProperty("Authorization", "Bearer $token")
        }

        val responseCode = connection.responseCode
        if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_CREATED) {
            throw Exception("Error: responseCode ${connection.responseCode}")
        }

        val reader = BufferedReader(InputStreamReader(connection.inputStream))
        val response = StringBuffer()
        while (true) {
            // readLine strips line terminators, so the lines are joined with no newlines between
            // them; this does not affect parsing JSON.
            val line = reader.readLine() ?: break
            response.append(line)
        }
        reader.close()

        return GsonTools.responseGson.fromJson(response.toString(), IdentifyKitClosure2x1().type)
    }
}

/*
 * Downloads a project's listings JSON and builds and calls authenticated query URLs against an
 * HTTP API. fetchEndpoint fetches listings.json from a path derived from the host and project id
 * and returns one nested "data" string. getUrl and getUrlWithDeviceId build query URLs from an
 * endpoint string and need a non-null Core for the project id. request performs a
 * Bearer-authenticated GET on such a URL and parses the body with Gson. Network work runs on
 * Dispatchers.IO, and any status other than 200 or 201 throws.
 */
package co.evrato.identifykit

import android.util.Log
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.utils.GsonTools
import co.evrato.sdk.core.Core
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_OK
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Internal functions for the integration with identify-api
 */
class IdentifyAPIService {

    companion object {
        /**
         * Uses IdentifyKit's simple name rather than this class's, so request logs appear under
         * that tag.
         */
        internal val TAG = IdentifyKit::class.java.simpleName
    }

    suspend fun fetchEndpoint(options: Options): String = withContext(Dispatchers.IO) {

        val connection = (buildListingsUrl(
            options.host,
            options.projectUUID
        ).openConnection() as HttpURLConnection).apply {
            // Connect timeout in milliseconds, so 15 seconds.
            connectTimeout = 15000
            requestMethod = "GET"
        }

        val responseCode = connection.responseCode
        // Only 200 and 201 are accepted; any other status throws before the body is read.
        if (responseCode != HTTP_OK && responseCode != HTTP_CREATED) {
            throw Exception("Error: responseCode ${connection.responseCode}")
        }

        var inputLine: String?
        val inputStream = connection.inputStream
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuffer = StringBuffer()

        // readLine drops line terminators, so the lines are joined with no newlines, which still
        // leaves valid JSON text.
        while (true) {
            inputLine = reader.readLine()
            if (inputLine != null) {
                stringBuffer.append(inputLine)
            } else {
                break
            }
        }
        reader.close()
        val listingsResponse = stringBuffer.toString()
        val json = JSONObject(listingsResponse)
        // Every key on this path must exist and the array must be non-empty, otherwise org.json
        // throws a JSONException.
        json.getJSONObject("assets")
            .getJSONArray("lvis-id-custom-tab")
            .getJSONObject(0)
            .getString("data")
    }

    internal fun getUrl(
        core: Core?,
        endpoint: String,
        path: String = "",
        strategy: String,
        provider: String?
    ): URL {
        if (core == null) {
            throw RuntimeException("Core not configured")
        }
        // Adds the parameter only for a non-null, non-empty provider: null gives null == false,
        // which is false, and "" gives isEmpty() true, so both add nothing.
        val providerParam = if (provider?.isEmpty() == false) {
            "&provider=$provider"
        } else ""

        return URL("$endpoint/v1$path?projectId=${core.options.projectUUID}&strategy=$strategy$providerParam")
    }

    internal fun getUrlWithDeviceId(
        core: Core?,
        endpoint: String,
        path: String = "",
        strategy: String,
        provider: String?
    ): URL {
        if (core == null) {
            throw RuntimeException("Core not configured")
        }

        val providerParam = if (provider?.isEmpty() == false) {
            "&provider=$provider"
        } else ""

        // Same layout as getUrl, with deviceId from Core's companion appended last.
        return URL(
            "$endpoint/v1$path?" +
                    "projectId=${core.options.projectUUID}" +
                    "&strategy=$strategy" +
                    providerParam +
                    "&deviceId=${Core.deviceId}"
        )
    }

    /**
     * Inline and reified so that T is still known when the TypeToken is built. Because the
     * function is inlined, the body is copied into each caller.
     */
    internal suspend inline fun <reified T> request(requestUrl: URL, token: String): T {

        Log.d(TAG, "request $requestUrl")

        return withContext(Dispatchers.IO) {
            val connection = (requestUrl.openConnection() as HttpURLConnection).apply {
                connectTimeout = 15000
                requestMethod = "GET"
                setRequestProperty("Authorization", "Bearer $token")
            }

            val responseCode = connection.responseCode
            if (responseCode != HTTP_OK && responseCode != HTTP_CREATED) {
                throw Exception("Error: responseCode ${connection.responseCode}")
            }

            val inputStream: InputStream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuffer = StringBuffer()

            while (true) {
                val inputLine = reader.readLine()
                if (inputLine != null) {
                    stringBuffer.append(inputLine)
                } else {
                    break
                }
            }

            reader.close()
            val listingsResponse = stringBuffer.toString()

            // TypeToken keeps the generic type for Gson
            val listType = object : TypeToken<T>() {}.type

            GsonTools.responseGson.fromJson(listingsResponse, listType)
        }
    }

    private fun buildListingsUrl(host: String, projectId: String): URL {
        return URL(buildBaseUrl(host, projectId) + "/listings.json")
    }

    private fun buildBaseUrl(host: String, projectId: String): String {
        val identifier: String = projectId.substring(0, 2)
        return "https://$host/projects/$identifier/$projectId"
    }
}

/*
 * Reads a project's listings JSON to find an identity endpoint, caching it per Options. It builds
 * versioned URLs under that endpoint and sends bearer-token GET requests whose bodies are
 * deserialized into a caller-chosen type. All blocking I/O runs on the injected dispatcher.
 */
package co.evrato.sdk.identifykit

import co.evrato.sdk.common.extensions.StringExtensions.toURL
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.utils.Serialization
import co.evrato.sdk.core.Core
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The dispatcher, fallback scheme and device id source are constructor parameters so they can be
 * replaced; the defaults are IO, https and Core.deviceId.
 */
internal class IdentifyAPIServiceImpl(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val urlScheme: String = HTTPS_SCHEME,
    private val deviceIdProvider: () -> String = { Core.deviceId }
): IdentifyAPIService {

    // Lookups depend on Options equality, so an equal Options reuses a resolved endpoint without a
    // network call.
    private val endpoints = mutableMapOf<Options, String>()

    private fun getListingsRequestUrl(options: Options): URL {
        // The first two UUID characters form a path prefix, e.g. "ab12…" gives "ab"; a shorter
        // UUID is used whole.
        val start = options.projectUUID.take(2)
        // The project URL's protocol wins when present; otherwise urlScheme is used.
        val urlString = "${options.projectURL?.protocol ?: urlScheme}://${options.host}/projects/$start/${options.projectUUID}/listings.json"
        return urlString.toURL()
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun fetchEndpoint(options: Options): String {
        endpoints[options]?.let { endpoint ->
            return endpoint
        }
        val url = getListingsRequestUrl(options)
        return withContext(dispatcher) {
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = DEFAULT_REQUEST_TIMEOUT
            try {
                val responseCode = connection.responseCode
                // Only 200 and 201 count as success.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                    val response = connection.inputStream.bufferedReader().use { it.readText() }
                    val data = JSONObject(response)
                    val assets = data.getJSONObject("assets")
                    // Missing keys or an empty array throw JSONException, and nothing is cached.
                    val lvis = assets.getJSONArray("lvis-id-custom-tab")
                    val firstItem = lvis.getJSONObject(0)
                    val endpoint = firstItem.getString("data")
                    // The endpoint is cached only after a successful parse, so failures are
                    // retried on the next call.
                    endpoints[options] = endpoint
                    return@withContext endpoint
                } else {
                    // Any other status raises a generic Exception carrying the code.
                    throw Exception("Error: responseCode ${connection.responseCode}")
                }
            } finally {
                // The finally block releases the connection on success, error and exception alike.
                connection.disconnect()
            }
        }
    }

    override fun getUrl(
        options: Options,
        endpoint: String,
        path: String,
        strategy: String,
        withDeviceId: Boolean,
        provider: String?
    ): URL {
        val builder = StringBuilder()
        builder.append(endpoint + "/$VERSION" + path)
        builder.append("?projectId=" + options.projectUUID)
        builder.append("&strategy=" + strategy)
        // The provider parameter is omitted when it is null or empty.
        if (!provider.isNullOrEmpty()) {
            builder.append("&provider=$provider")
        }
        if (withDeviceId) {
            // The device id is read at call time, not at construction.
            builder.append("&deviceId=${deviceIdProvider.invoke()}")
        }
        return builder.toString().toURL()
    }

    @Throws(IOException::class)
    override suspend fun <T> request(
        url: URL,
        token: String,
        type: Class<T>
    ): T? {
        return withContext(dispatcher) {
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = DEFAULT_REQUEST_TIMEOUT
            connection.setRequestProperty("Authorization", "Bearer $token")
            try {
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK ||
                    responseCode == HttpURLConnection.HTTP_CREATED
                ) {
                    val response = connection.inputStream.bufferedReader().use { it.readText() }
                    return@withContext Serialization.fromJson(response, type)
                } else {
                    throw Exception("Error: responseCode ${connection.responseCode}")
                }
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object {
        private const val VERSION = "v1"
        private const val HTTPS_SCHEME = "https"
        /**
         * Connect timeout in milliseconds (15 s).
         */
        private const val DEFAULT_REQUEST_TIMEOUT = 15000
    }

}

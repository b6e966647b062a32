/*
 * Downloads and decodes the remote options. The config file name is appended to the base URL, and
 * the HTTP request runs on the injected dispatcher, which is IO by default. A 200 body is parsed
 * as JSON into CoreOptionsResponse.
 */
package co.evrato.sdk.core.service

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.common.utils.Serialization
import co.evrato.sdk.core.models.CoreOptionsResponse
import java.net.URL
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OptionsFetcherImpl(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : OptionsFetcher {
    private val configPath = "miccfg.json"

    override suspend fun fetchOptions(urlString: URL): CoreOptionsResponse {
        // This is plain string joining, so a base ending in /app/ gives /app/miccfg.json, but a
        // base without the trailing slash gives /appmiccfg.json.
        val url = URL(urlString.toString() + configPath)
        // Opening the connection and the request itself both run on the dispatcher.
        return withContext(dispatcher) {
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout in milliseconds.
        connection.connectTimeout = 5000

        try {
            val responseCode = connection.responseCode
            if (responseCode == 200) {
                val response = connection.inputStream.bufferedReader().use {
                    it.readText()
                }
                Serialization.json.decodeFromString(CoreOptionsResponse.serializer(), response)
            } else {
                throw Exception(connection.responseMessage)
            }
        } catch (error: Exception) {
            throw EvratoSdkError(ErrorType.DECODING_FAILED, error)
        } finally {
            connection.disconnect()
        }
        }
    }
}

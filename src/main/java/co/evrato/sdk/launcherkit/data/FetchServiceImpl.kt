/*
 * Resolves a project's embed URL by downloading the project's listings JSON. Options come from the
 * provider's local configuration when it is valid, and from a remote request otherwise. Host,
 * project UUID and scheme from those options build the listings URL. Opening the connection and
 * reading the response run on the injected dispatcher, which is IO by default.
 */
package co.evrato.sdk.launcherkit.data

import co.evrato.sdk.common.extensions.StringExtensions.toURL
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.models.Options
import java.net.URL
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class FetchServiceImpl(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    FetchService {

    companion object {
        private const val DEFAULT_REQUEST_TIMEOUT = 15 * 1000 // 15 seconds
    }

    private suspend fun getProjectConfiguration(configurationProvider: ConfigurationProvider): Options {
        return if (configurationProvider.configuration.areValid) {
            configurationProvider.configuration
        } else {
            configurationProvider.requestRemoteOptions()
        }
    }

    private fun listingsURL(host: String, projectId: String, scheme: String): URL {
        // The partition is the first two characters of the ID, so "ab12cd" yields
        // /projects/ab/ab12cd/listings.json. IDs shorter than two characters throw here.
        @Suppress("SpellCheckingInspection") val partition = projectId.substring(0, 2)
        return URL("$scheme://$host/projects/$partition/$projectId/listings.json")
    }

    override suspend fun getEmbedUrl(configurationProvider: ConfigurationProvider): URL {
        val config = getProjectConfiguration(configurationProvider)
        // The scheme follows the protocol of the configured project URL and falls back to "https"
        // when that URL is null.
        val url = listingsURL(config.host, config.projectUUID, config.projectURL?.protocol ?: "https")
        val connection =
            withContext(dispatcher) { url.openConnection() as HttpURLConnection }

        connection.connectTimeout = DEFAULT_REQUEST_TIMEOUT
        return withContext(dispatcher) {
            try {
                // Reading responseCode performs the request. Any status other than 200 throws with
                // the server's response message.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val response =
                        connection.inputStream.bufferedReader().use { it.readText() }
                    // Expects a body shaped like {"project":{"embed":"..."}}. A missing key throws
                    // JSONException.
                    JSONObject(response).getJSONObject("project").getString("embed").toURL()
                } else {
                    throw Exception(connection.responseMessage)
                }
            } finally {
                // Runs after a parsed result and after a thrown error alike, so the connection is
                // released on both paths.
                connection.disconnect()
            }
        }
    }
}

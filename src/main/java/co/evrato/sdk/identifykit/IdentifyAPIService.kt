/*
 * Declares the network contract for identity calls: resolve an endpoint for given Options, build a
 * request URL under it, and run a token-authenticated GET decoded into a requested class.
 */
package co.evrato.sdk.identifykit

import co.evrato.sdk.common.models.Options
import org.json.JSONException
import java.io.IOException
import java.net.URL

interface IdentifyAPIService {

    @Throws(IOException::class, JSONException::class)
    suspend fun fetchEndpoint(options: Options): String

    fun getUrl(
        options: Options,
        endpoint: String,
        path: String = "",
        strategy: String,
        withDeviceId: Boolean = false,
        provider: String? = null
    ): URL

    @Throws(IOException::class)
    suspend fun <T> request(
        url: URL,
        token: String,
        type: Class<T>
    ): T?

}

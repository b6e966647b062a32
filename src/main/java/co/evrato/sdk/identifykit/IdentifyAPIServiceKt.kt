/*
 * Reified overload of request that supplies T::class.java, so callers can omit the class.
 */
package co.evrato.sdk.identifykit

import java.io.IOException
import java.net.URL

@Throws(IOException::class)
suspend inline fun <reified T> IdentifyAPIService.request(
    url: URL,
    token: String
): T? = request(url, token, T::class.java)

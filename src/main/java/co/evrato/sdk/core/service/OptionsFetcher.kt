/*
 * Abstracts fetching the decoded options response for a base URL.
 */
package co.evrato.sdk.core.service

import co.evrato.sdk.core.models.CoreOptionsResponse
import java.net.URL

internal interface OptionsFetcher {
    suspend fun fetchOptions(urlString: URL): CoreOptionsResponse
}

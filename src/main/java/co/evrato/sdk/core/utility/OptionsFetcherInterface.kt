/*
 * Contract for loading a project's remote options, reporting failure as a Result rather than by
 * throwing.
 */
package co.evrato.sdk.core.utility

import co.evrato.sdk.core.models.CoreOptionsResponse
import java.net.URL

interface OptionsFetcherInterface {
    suspend fun fetchOptions(urlString: URL): Result<CoreOptionsResponse>
}

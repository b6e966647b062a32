/*
 * Contract for resolving a project's embed URL from its configuration.
 */
package co.evrato.sdk.launcherkit.data

import co.evrato.sdk.common.interfaces.ConfigurationProvider
import java.net.URL

interface FetchService {
    suspend fun getEmbedUrl(configurationProvider: ConfigurationProvider): URL
}

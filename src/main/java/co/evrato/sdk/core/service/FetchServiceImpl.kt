/*
 * Resolves the SDK options. If the options already on the core are valid, they are returned
 * unchanged. Otherwise the remote settings are fetched from the project URL, and their host and
 * project id are written into the shared core.options object, which is then returned.
 */
package co.evrato.sdk.core.service

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.core.Core
import co.evrato.sdk.core.models.CoreOptionsResponse
import java.net.URL

internal class FetchServiceImpl (
    val core: Core,
    var optionsFetcher: OptionsFetcher = OptionsFetcherImpl()
    ): FetchService {

    private suspend fun fetchOptions(): Options {
        if (core.options.areValid) {
            return core.options
        }

        // With no project URL set, this fails with MISSED_PROJECT_URL before any network call is
        // made.
        val projectURL = core.options.projectURL ?: throw EvratoSdkError(ErrorType.MISSED_PROJECT_URL)
        val remoteOptions = fetchRemoteOptions(projectURL)

        return updateLocalOptionsBy(remoteOptions)
    }

    private suspend fun fetchRemoteOptions(projectURL: URL): CoreOptionsResponse {
        return optionsFetcher.fetchOptions(projectURL)
    }

    /**
     * This mutates core.options in place, so every holder of that object sees the new values.
     */
    private fun updateLocalOptionsBy(remoteOptions: CoreOptionsResponse): Options {
        core.options.host = remoteOptions.host
        core.options.projectUUID = remoteOptions.projectId
        return core.options
    }

    override suspend fun requestOptions(): Options {
        return fetchOptions()
    }
}

/*
 * Supplies the SDK's project options, reusing the ones already held by core when they are valid
 * and otherwise loading them from the project URL. The loaded host and project ID are written into
 * core.options itself, and that same object is returned. Both entry points share one fetch path.
 */
package co.evrato.sdk.core.utility

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.models.ErrorType
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.core.Core
import co.evrato.sdk.core.models.CoreOptionsResponse
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchService(val core: Core) {

    private var optionsFetcher: OptionsFetcherInterface = OptionsFetcher()

    fun requestOptions(completion: (Result<Options>) -> Unit) {
        // Runs on the main dispatcher, so completion is invoked on the main thread; any exception,
        // including a missing project URL, becomes a failure result.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                completion(Result.success(fetchOptions()))
            }
            catch (ex: Exception) {
                completion(Result.failure(ex))
            }
        }
    }

    suspend fun requestOptions(): Options {
        return fetchOptions()
    }

    private suspend fun fetchOptions(): Options {
        if (core.options.areValid)
            return core.options

        val projectURL = core.options.projectURL
            ?: throw EvratoSdkError(ErrorType.MISSED_PROJECT_URL)

        val remoteOptions = fetchRemoteOptions(projectURL)
        return updateLocalOptionsBy(remoteOptions)
    }

    private suspend fun fetchRemoteOptions(projectURL: URL): CoreOptionsResponse {
        return optionsFetcher.fetchOptions(projectURL).getOrThrow()
    }

    private fun updateLocalOptionsBy(remoteOptions: CoreOptionsResponse): Options {
        core.options.host = remoteOptions.host
        core.options.projectUUID = remoteOptions.projectId
        return core.options
    }
}

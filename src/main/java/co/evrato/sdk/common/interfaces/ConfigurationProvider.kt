package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.models.Options
import java.net.MalformedURLException

/**
 * configuration is read synchronously. requestRemoteOptions must run in a coroutine and may throw
 * EvratoSdkError or MalformedURLException.
 */
interface ConfigurationProvider {

    /** The mandatory portion of the configuration for an SDK's initialisation */
    val configuration: Options

    /** The portion of the configuration that requires invoking the Evrato API */
    @Throws(EvratoSdkError::class, MalformedURLException::class)
    suspend fun requestRemoteOptions(): Options
}

/*
 * Declares a suspending call that yields the SDK's configured Options.
 */
package co.evrato.sdk.core.service

import co.evrato.sdk.common.models.Options

interface FetchService {
    suspend fun requestOptions(): Options
}

/*
 * Contract for loading one event's history from a host as a Result.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.models.History

interface HistorySource {
    suspend fun requestHistory(host: String, eventId: String): Result<History>
}

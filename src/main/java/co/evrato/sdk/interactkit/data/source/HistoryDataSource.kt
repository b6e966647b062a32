/*
 * Loads an event's history by calling HistoryService on the IO dispatcher and returning its Result
 * unchanged, without blocking the caller's thread.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.util.HistoryService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryDataSource : HistorySource {

    override suspend fun requestHistory(host: String, eventId: String): Result<History> {
        return withContext(Dispatchers.IO) {
            HistoryService.loadHistory(host, eventId)
        }
    }
}

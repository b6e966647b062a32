/*
 * Adapts the provider's suspend calls for elements and history to the callback contract. Each call
 * runs in a coroutine on the main dispatcher, and its outcome is reported to completion as a
 * Result.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.models.elements.Element
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProviderBridge(private val dataProvider: DataProvider,
                     private val host: String) : DataSourceBridge {

    override fun getElements(event: Event, completion: (Result<ArrayList<Element>>) -> Unit) {
        // GlobalScope ties the coroutine to no caller lifecycle, and Dispatchers.Main runs
        // completion on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val elements: ArrayList<Element> = dataProvider.getElements(host, event.id)
                completion(Result.success(elements))
            } catch (e: Exception) {
                completion(Result.failure(e))
            }
        }
    }

    override fun getHistory(event: Event, completion: (Result<History>) -> Unit) {
        // Follows the same pattern as getElements, with the history lookup keyed by host and event
        // id.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val history = dataProvider.getHistory(host, event.id)
                completion(Result.success(history))
            } catch (e: Exception) {
                completion(Result.failure(e))
            }
        }
    }

}

/*
 * Callback contract for loading an event's elements and its history, each delivered to a
 * completion function as a Result.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.models.elements.Element

interface DataSourceBridge {

    fun getElements(event: Event, completion: (Result<ArrayList<Element> >) -> Unit)

    fun getHistory(event: Event, completion: (Result<History>) -> Unit)

}

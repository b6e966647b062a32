/*
 * Contract for fetching an event's active elements once and for turning live element updates on or
 * off per event, with callbacks going through elementListener.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.models.elements.Element

import java.util.ArrayList

import kotlin.Result

interface ElementsSource {
    var elementListener: ElementsSourceListener?
    suspend fun requestActiveElements(host: String, eventId: String): Result<ArrayList<Element>>
    fun subscribeElementUpdates(eventId: String)
    fun unsubscribeElementUpdates(eventId: String)
}
